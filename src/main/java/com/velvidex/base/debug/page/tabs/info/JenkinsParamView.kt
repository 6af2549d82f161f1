/*
 * Shows build parameters as a key/value list on a debug page. initView inflates a list layout,
 * attaches a vertical RecyclerView with an InfoAdapter, and fills it from getData. getData parses
 * a fixed parameter string into a JSONObject and turns each entry into one InfoData row. If
 * parsing fails, the page shows an empty list instead of failing.
 */
package com.velvidex.base.debug.page.tabs.info

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvidex.base.R
import com.velvidex.base.debug.page.base.BaseView
import com.velvidex.base.library.tool.MScreen
import com.velvidex.base.library.tool.log.MLog
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.text.Charsets
import org.json.JSONObject

@SuppressLint("ViewConstructor")
class JenkinsParamView(weakActivity: WeakReference<Activity>) : BaseView(weakActivity) {

    override fun initView() {
        // When the activity has already been collected, nothing is inflated and mRootView keeps
        // whatever it held before.
        weakActivity.get()?.let {
            /**初始化布局*/
            mRootView = LayoutInflater.from(it).inflate(R.layout.debug_plugin_list, null) as ViewGroup
            /**初始化RecycleView*/
            val recycle = mRootView?.findViewById<RecyclerView>(R.id.debug_plugin_list_layout)
            recycle?.layoutManager = LinearLayoutManager(it)
            /**初始化适配器*/
            val adapter = InfoAdapter(it)
            adapter.setKeyMinWidth(MScreen.dp2px(110))
            adapter.updateData(getData())
            recycle?.adapter = adapter
        }
    }

    override fun release() {

    }

    private fun getData(): ArrayList<InfoData> {
        // Keys and values are unquoted; org.json reads such literals as numbers or booleans where
        // they parse, otherwise as strings, so version_name:1.1.1 and CHANNELS:-ALIYUN_MAN_CHANNEL
        // stay strings.
        val params = "{init_ks_sdk_when_lock:0,BUILD_USER:group1,use_a_launch_theme:false,BRANCH:g1-xingfuxiaonongyuan,PACKAGE_TYPE:toufang,BUILD_TYPE:release,CHANNELS:-ALIYUN_MAN_CHANNEL,version_code:111,version_name:1.1.1,STR_DESC:-,BUILD_NUMBER:849,junkcode:false,market_channel_ui:default,lib_a_include_switch:0}"
        MLog.d("JenkinsParamView", "Jenkins打包参数: $params")
        val paramNewJson = try {
            //jenkins的参数按ISO-8859-1转码为UTF-8
            val converted = String(params.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            MLog.d("JenkinsParamView", "转码后Jenkins打包参数: $params")
            JSONObject(converted)
        } catch (e: Exception) {
            MLog.e("JenkinsParamView", "Jenkins参数异常, ${e.message}")
            JSONObject() //无参数
        }
        val dataList = ArrayList<InfoData>()
        paramNewJson.keys().forEach {
            // optString renders non-string values as text, so version_code:111 becomes the row
            // ("version_code", "111") and junkcode:false becomes ("junkcode", "false").
            val value = paramNewJson.optString(it)
            dataList.add(InfoData(it, value, 1))
        }
        return dataList
    }
}
