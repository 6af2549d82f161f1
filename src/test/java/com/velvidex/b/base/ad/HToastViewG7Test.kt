/*
 * Checks the custom toast views HToastViewG7 builds: the title and highlighted subtitle that
 * awardEarn shows for kinds 1 and 2, and the bold span that awardRichText makes from HTML. text
 * reads a TextView by id from the latest toast's view.
 */
package com.velvidex.b.base.ad

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import com.velvidex.b.base.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HToastViewG7Test {
    private fun text(id: Int) = ShadowToast.getLatestToast().view!!.requireViewById<TextView>(id).text

    @Test
    fun awardToasts_showTheirLayouts() {
        HToastViewG7.awardEarn(1)
        assertEquals("看完视频", text(R.id.title).toString())
        val sub = text(R.id.sub_title) as Spanned
        assertEquals("领大额红包", sub.toString())
        // There is exactly one colour span in the subtitle, and it starts at the second character.
        assertEquals(1, sub.getSpanStart(sub.getSpans(0, 5, ForegroundColorSpan::class.java).single()))

        HToastViewG7.awardEarn(2)
        assertEquals("抽大奖", text(R.id.sub_title).toString())

        HToastViewG7.awardRichText("恭喜<b>获得</b>")
        val rich = text(R.id.tv_rich_text_content) as Spanned
        assertEquals("恭喜获得", rich.toString())
        // The <b> tags become one StyleSpan starting at index 2, after the two characters before
        // the tag.
        assertEquals(2, rich.getSpanStart(rich.getSpans(0, 4, StyleSpan::class.java).single()))
    }
}
