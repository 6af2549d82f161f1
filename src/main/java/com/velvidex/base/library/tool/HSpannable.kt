/*
 * Chains foreground colours over character ranges of a SpannableString made by with. toSpannable
 * returns that same object, so later color calls still change it.
 */
package com.velvidex.base.library.tool

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

class HSpannable private constructor(private val text: SpannableString) {

    fun color(color: Int, start: Int, end: Int): HSpannable {
        text.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun toSpannable(): Spannable = text

    companion object {
        fun with(s: CharSequence): HSpannable = HSpannable(SpannableString(s))
    }
}
