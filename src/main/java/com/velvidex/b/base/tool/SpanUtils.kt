/*
 * Chains append and setForegroundColor calls on one SpannableStringBuilder. start records where
 * the latest appended piece begins, so each colour covers only that piece.
 */
package com.velvidex.b.base.tool

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/** 逐段拼接带样式的文字，create() 时设置到 TextView */
class SpanUtils private constructor(private val textView: TextView) {
    private val builder = SpannableStringBuilder()
    private var start = 0

    fun append(text: CharSequence): SpanUtils {
        start = builder.length
        builder.append(text)
        return this
    }

    fun setForegroundColor(color: Int): SpanUtils {
        // For example, append("ab") then append("cd") leaves start at 2 and the length at 4, so
        // the colour covers only "cd".
        builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun create(): SpannableStringBuilder {
        // Sets the text and also returns the builder, so the caller can reuse the styled text.
        textView.text = builder
        return builder
    }

    companion object {
        fun with(textView: TextView): SpanUtils = SpanUtils(textView)
    }
}
