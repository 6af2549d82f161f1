/*
 * Builds and sends analytics events through the SensorsData SDK. hit checks or starts the SDK and
 * returns a new event, and put calls fill its JSONObject. send stamps time and trace fields, then
 * tracks the event at once. While the SDK has no config, send instead parks the event in a shared
 * concurrent queue that init drains. Caller fields go in first and stamped or default fields last,
 * so those overwrite any caller value under the same key.
 */
package com.velvidex.base.library.tool.stat

import android.app.Application
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAPIEmptyImplementation
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.base.net.request.NetHost
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.library.tool.MStore
import com.velvidex.base.library.tool.MTime
import com.velvidex.base.library.tool.log.MLog
import java.util.concurrent.ConcurrentLinkedQueue
import org.json.JSONException
import org.json.JSONObject

/**
 * 样例：
 *          val keyValMap = HashMap<String, String>()
 *          keyValMap["action"] = task.action
 *          MStat.hit(eventName)
 *              .put(keyValMap)
 *              .send()
 */
class MStat private constructor(private val eventName: String) {

    /**
     * One JSONObject per event; putting a key again replaces its earlier value.
     */
    private val params = JSONObject()

    /**
     * @param key
     * @param value:
     * 1、字符串
     * 2、JSONArray 数组
     * 3、JSONObject
     */
    fun <T> put(key: String, value: T & Any): MStat {
        // A JSONException, such as from a NaN or infinite double, is logged, and the event goes on
        // without that key.
        try {
            params.put(key, value)
        } catch (e: JSONException) {
            MLog.e(this::class.simpleName.toString(), "exception:$e")
        }
        return this
    }

    /**
     * 批量传入
     */
    fun put(valueMap: Map<String, String>): MStat {
        try {
            // The try wraps the whole loop, so one failing entry also skips every entry after it.
            for ((key, value) in valueMap) params.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return this
    }

    fun send(immediate: Boolean = true) {
        // Time and trace fields are set before queueing, so a queued event keeps its send time
        // and, if sent before init, an extend8 of 0.
        setImmediateParams()
        // Before the SDK is initialised the event is queued and flushed later by
        // uploadBeforeInitStatData. An init that drained the queue before the offer leaves the
        // event to be drained here.
        if (SensorsDataAPI.getConfigOptions() == null) {
            beforeInitStatDataList.offer(this)
            if (SensorsDataAPI.getConfigOptions() != null) uploadBeforeInitStatData()
            return
        }
        sendFunction(immediate)
    }

    private fun sendFunction(immediate: Boolean) {
        // Default fields are added only at track time, so a queued event carries the user id
        // current when the queue drains, not when send was called.
        setDefaultParams()
        // Without an instance the event is dropped, including one already polled off the queue.
        val sdApi = SensorsDataAPI.sharedInstance() ?: return
        MLog.i("MStat", "埋点：$eventName ｜ $params")
        sdApi.track(eventName, params)
        // immediate forces an upload now; queued events pass false and wait for the SDK's batching
        // configured in init.
        if (immediate) {
            sdApi.flush()
        }
    }

    private fun setImmediateParams() {
        //自己扩展的字段（时间戳、时间）
        params.put("timestampClient", MTime.currentServerTimeMillis)
        params.put("extend7", MTime.currentServerTimeFormated())
        //追溯ID
        params.put("extend8", statTraceID)
    }

    private fun setDefaultParams() {
        /*默认的参数*/
        params.put("userId", AppCache.User.getUserId())
        params.put("channel", BaseApp.getAppInfo().channel())
        params.put("product", BaseApp.getAppInfo().product())
        params.put("oaid", BaseApp.getAppInfo().oaid())
        params.put("android_id", BaseApp.getAppInfo().androidId())
        params.put("sdk_version", BaseApp.getAppInfo().adSdkVersion())
    }

    companion object {
        /**
         * 埋点追溯ID，神策初始化时生成
         **/
        var statTraceID: Long = 0L

        //SA初始化前的埋点，缓存的队列
        private val beforeInitStatDataList = ConcurrentLinkedQueue<MStat>()

        /**
         * 非首次打开且未初始化时初始化神策
         * 没来得及初始化的埋点先存队列，初始化成功才发送队列内数据
         */
        fun initSensorSdk() {
            // app_first_open defaults to true, so nothing starts until it is stored as false;
            // events sent before then stay queued.
            if (MStore.getBoolean("app_first_open", true)) return
            if (SensorsDataAPI.getConfigOptions() == null) { //保证有效
                init(BaseApp.getInstance(), NetHost.hostStat())
            }
        }

        private fun init(appContext: Application, statHost: String) {
            MLog.d("神策初始化")
            val configOptions = SAConfigOptions(statHost)
            configOptions.enableLog(BaseApp.isDebug())
            // 10 * 1000 = 10000 ms between automatic flushes, and 50 tracked events also trigger
            // one.
            configOptions.setFlushInterval(10 * 1000)
            configOptions.setFlushBulkSize(50)
            SensorsDataAPI.startWithConfigOptions(appContext, configOptions)
            statTraceID = System.currentTimeMillis()
            uploadBeforeInitStatData() //初始化成功，发送初始化前存的数据
        }

        private fun uploadBeforeInitStatData() { //发送缓存队列
            while (true) {
                // Polls until the queue is empty, so events offered while draining are picked up
                // too.
                val stat = beforeInitStatDataList.poll() ?: break
                stat.sendFunction(false)
            }
        }

        /**
         * 创建对象（埋点事件）
         */
        fun hit(eventName: String): MStat {
            // Runs on every hit, so creating any event may start, restart or re-enable the SDK.
            insureSdkAvailable()
            return MStat(eventName)
        }

        //确保神策SDK有效
        fun insureSdkAvailable() {
            try {
                if (MStore.getBoolean("app_first_open", true)) {
                    return
                }
                if (SensorsDataAPI.getConfigOptions() != null //null:未初始化
                    && SensorsDataAPI.sharedInstance() !is SensorsDataAPIEmptyImplementation //空实现:无效
                ) {
                    if (SensorsDataAPI.isSDKDisabled()) SensorsDataAPI.enableSDK()
                } else {
                    // Reached when the SDK has no config and also when the shared instance is the
                    // empty implementation, so init can run again on a configured SDK.
                    init(BaseApp.getInstance(), NetHost.hostStat()) //兜底
                }
            } catch (e: Exception) {
                // Failures are only logged; hit still returns an event, which send then queues or
                // tracks depending on the config state.
                MLog.d("Exception：$e")
            }
        }
    }
}
