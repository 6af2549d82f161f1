/*
 * Builds the debug build-parameter view over a live activity and lays its list out large enough to
 * bind every row. It checks for 14 key-value rows, each with a key at least 110 dp wide. With a
 * cleared activity reference, the view adds no children at all.
 */
package com.velvidex.base.debug.page.tabs.info

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvidex.base.R
import com.velvidex.base.library.tool.MScreen
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JenkinsParamViewTest {

    @Test
    fun listsOneKeyValueRowPerBuildParameter() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = JenkinsParamView(WeakReference(activity)).findViewById<RecyclerView>(R.id.debug_plugin_list_layout)!!
        // An exact 20000-pixel spec lets RecyclerView create all 14 rows at once; it only makes
        // children for rows that fit, so a smaller size would undercount childCount.
        val tall = View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY)
        list.measure(tall, tall)
        list.layout(0, 0, 20000, 20000)

        assertEquals(14, list.adapter!!.itemCount)
        // associate keys rows by their key text, so a repeated key would collapse two rows and
        // fail the size check below.
        val rows = (0 until list.childCount).associate {
            val row = list.getChildAt(it)
            val key = row.findViewById<TextView>(R.id.debug_info_key)!!
            assertEquals(MScreen.dp2px(110), key.minWidth)
            key.text.toString() to row.findViewById<TextView>(R.id.debug_info_value)!!.text.toString()
        }
        assertEquals(14, rows.size)
        assertEquals("g1-xingfuxiaonongyuan", rows["BRANCH"])
        assertEquals("release", rows["BUILD_TYPE"])
        assertEquals(0, JenkinsParamView(WeakReference<Activity>(null)).childCount) // the activity is gone
    }
}
