/*
 * Shows a centered, long-duration toast with a custom layout after a reward event. Both public
 * methods inflate a layout, size its container in proportion to the screen width, fill in the
 * text, and pass the view to showToast. showToast builds the Toast, hands it to
 * SafelyHandlerWarpper.hookToast and shows it, printing any exception instead of throwing.
 */
package com.velvidex.b.base.ad

import android.graphics.Color
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.meltezo.adsdkgroup.utils.SafelyHandlerWarpper
import com.velvidex.b.base.R
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.library.tool.HSpannable

object HToastViewG7 {
    fun awardEarn(status: Int) {
        val contentView: View? = LayoutInflater.from(BaseApp.instance)
            .inflate(R.layout.toast_earn3_g7, null, false)
        // Sizes are relative to a 360-unit-wide design. On a 1080-pixel-wide screen the scale is
        // 3, so the container is at least 579 pixels high and 840 pixels wide, with 30-pixel
        // padding.
        val scale = BaseApp.instance.resources.displayMetrics.widthPixels / 360F
        if (contentView != null) {
            val titleTV = contentView.findViewById<TextView?>(R.id.title)
            val subTitleTV = contentView.findViewById<TextView?>(R.id.sub_title)
            val radiusLinearLayout = contentView.findViewById<LinearLayout?>(R.id.radiusLinearLayout)

            radiusLinearLayout?.minimumHeight = (193 * scale).toInt()
            radiusLinearLayout?.minimumWidth = (280 * scale).toInt()
            val padding: Int = (10 * scale).toInt()
            radiusLinearLayout?.setPadding(padding, padding, padding, padding)

            if (titleTV != null) {
                // The cast needs the title's parent to use MarginLayoutParams; otherwise
                // ClassCastException is thrown and not caught here. The margin is changed on the
                // existing params object.
                val titleLayoutParams: ViewGroup.MarginLayoutParams = titleTV.layoutParams
                        as ViewGroup.MarginLayoutParams
                titleLayoutParams.topMargin = (10 * scale).toInt()
                titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32F)
            }
            if (subTitleTV != null) {
                val subTitleLayoutParams: ViewGroup.MarginLayoutParams =
                    subTitleTV.layoutParams
                            as ViewGroup.MarginLayoutParams
                subTitleLayoutParams.topMargin = (10 * scale).toInt()
                // The bottom margin copies the top margin, so both are 10 * scale.
                subTitleLayoutParams.bottomMargin = subTitleLayoutParams.topMargin
                subTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32F)
            }
            // Any status other than 1 or 2 leaves the text from the layout unchanged.
            when (status) {
                1 -> {
                    titleTV?.text = "看完视频"
                    // The red span covers index 1 to the end of the five-character string, so the
                    // first character keeps its default color. Status 2 colors its whole string
                    // from index 0.
                    subTitleTV?.text = HSpannable.with("领大额红包")
                        .color(
                            Color.parseColor("#EA0000"),
                            1, "领大额红包".length
                        )
                        .toSpannable()

                }

                2 -> {
                    titleTV?.text = "看完视频"
                    subTitleTV?.text = HSpannable.with("抽大奖")
                        .color(
                            Color.parseColor("#FF2022"),
                            0, "抽大奖".length
                        )
                        .toSpannable()
                }
            }
        }
        showToast(contentView!!)
    }

    fun awardRichText(richText: String) {
        val contentView: View? =
            LayoutInflater.from(BaseApp.instance)
                .inflate(R.layout.toast_earn4_g7, null, false)
        val scale: Float = BaseApp.instance.resources.displayMetrics.widthPixels / 360F
        if (contentView != null) {
            val richTextTV = contentView.findViewById<TextView?>(R.id.tv_rich_text_content)
            val radiusLinearLayout: LinearLayout? = contentView.findViewById<LinearLayout?>(R.id.radiusLinearLayout)

            radiusLinearLayout?.minimumHeight = (193 * scale).toInt()
            radiusLinearLayout?.minimumWidth = (280 * scale).toInt()
            val padding: Int = (10 * scale).toInt()
            radiusLinearLayout?.setPadding(padding, padding, padding, padding)

            // The text is parsed as HTML, so its tags are rendered rather than shown literally.
            // The !! requires the layout to contain tv_rich_text_content.
            richTextTV!!.text = Html.fromHtml(richText)
        }
        showToast(contentView!!)
    }

    private fun showToast(contentView: View) {
        try {
            val toast: Toast = Toast(BaseApp.instance)
            toast.view = contentView
            toast.duration = Toast.LENGTH_LONG
            toast.setGravity(Gravity.CENTER, 0, 0)
            SafelyHandlerWarpper.hookToast(toast)
            toast.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
