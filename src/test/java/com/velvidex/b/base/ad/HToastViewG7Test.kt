package com.velvidex.b.base.ad

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.LinearLayout
import android.widget.TextView
import com.velvidex.b.base.R
import com.velvidex.b.base.ad.base.g5.type.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HToastViewG7Test {
    private fun toastText(id: Int) = ShadowToast.getLatestToast().view!!.requireViewById<TextView>(id).text as Spanned

    @Test
    fun awardToasts_showTheirLayouts_scaledToTheScreen() {
        HToastViewG7.awardEarn(1)
        val view = ShadowToast.getLatestToast().view!!
        val scale = RuntimeEnvironment.getApplication().resources.displayMetrics.widthPixels / 360F
        assertEquals((193 * scale).toInt(), view.requireViewById<LinearLayout>(R.id.radiusLinearLayout).minimumHeight)
        assertEquals("看完视频", view.requireViewById<TextView>(R.id.title).text.toString())
        val sub = toastText(R.id.sub_title)
        assertEquals("领大额红包", sub.toString())
        assertEquals(1, sub.getSpanStart(sub.getSpans(0, 5, ForegroundColorSpan::class.java).single()))

        HToastViewG7.awardEarn(2)
        val sub2 = toastText(R.id.sub_title)
        assertEquals("抽大奖", sub2.toString())
        assertEquals(0, sub2.getSpanStart(sub2.getSpans(0, 3, ForegroundColorSpan::class.java).single()))

        HToastViewG7.awardRichText("恭喜<b>获得</b>")
        val rich = toastText(R.id.tv_rich_text_content)
        assertEquals("恭喜获得", rich.toString())
        assertEquals(2, rich.getSpanStart(rich.getSpans(0, 4, StyleSpan::class.java).single()))
    }

    @Test
    fun getDelegate_givesTheClassOfEachType_andToastsOtherwise() {
        assertTrue(AdManager.getDelegate(1) is GeneralImgNativeAd)
        assertTrue(AdManager.getDelegate(2) is GeneralImgDrawAd)
        assertTrue(AdManager.getDelegate(3) is GeneralImgTempAd)
        assertNull(AdManager.getDelegate(4))
        assertEquals("配置错误!", ShadowToast.getTextOfLatestToast())
    }
}
