/*
 * Loads and shows a rewarded video ad through the ad SDK. Before loading it checks, in order, the
 * SDK's exposure allowance, a request already in flight, SDK validity, a debug skip switch and a
 * 3-second cooldown after the last completed view. Callers build an instance with `with`, attach
 * callbacks through the chainable setters, then call load. doLoad builds the request config and,
 * once an ad loads, hands it to a G5AdVideoRewardListener that reads shouldReward and the public
 * callbacks. The companion fields onVideo, lastRequestMills and lastCompleteMills are shared by
 * every instance, so one instance's request can block or delay another's.
 */
package com.velvidex.b.base.ad.base

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import com.meltezo.adsdkgroup.AdSDK
import com.meltezo.adsdkgroup.callback.AdCallBack
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig
import com.meltezo.adsdkgroup.loader.SdkAdLoader
import com.meltezo.adsdkgroup.model.video.CAdVideoData
import com.meltezo.adsdkgroup.utils.Call
import com.meltezo.adsdkgroup.utils.DCall
import com.velvidex.b.base.R
import com.velvidex.b.base.ad.AdManager
import com.velvidex.b.base.ad.interfaces.IRewardVideo
import com.velvidex.b.base.tool.SpanUtils
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.library.tool.MStore
import com.velvidex.base.library.tool.MToast
import com.velvidex.base.library.tool.log.MLog
import com.velvidex.base.library.tool.stat.MStat
import com.velvidex.base.library.tool.stat.MStatNew
import kotlin.random.Random

/**
 * @Description: 激励视频
 */
class G5AdVideo {

    private var mActivity: Activity? = null
    private var mPage: String? = null

    /** 广告位位置 */
    private var mAdPosition: Int = 0
    private var mPosId: Int = 0
    private var mToast: TipList? = null
    /**
     * Invoked with true by the reward listener when the ad is shown.
     */
    var exposureCall: DCall<Boolean>? = null
    /**
     * Receives a reason string from the cooldown check, a late or failed load, or the listener
     * when playback ends without a reward.
     */
    var errorCall: DCall<String>? = null
    private var successCall: DCall<CAdVideoData<*>>? = null
    /**
     * Invoked only when load rejects a request during the cooldown.
     */
    private var timeIllegalCall: Call? = null
    /**
     * Receives videoComplete from the listener on a rewarded close and from load's debug skip
     * path.
     */
    var iRewardVideo: IRewardVideo? = null
    /**
     * Request start time, compared with timeOut when the ad arrives.
     */
    private var startTimeStamp: Long = 0L
    /**
     * Written by the listener (false on show, true on reward) and read on close to choose between
     * reward and error, possibly from different threads.
     */
    @Volatile
    var shouldReward = false

    /**
     * Returns this on every rejection so callers can keep chaining, and returns null only when
     * doLoad finds no activity.
     */
    fun load(): G5AdVideo? {

        if (!AdSDK.instance().isCanExposure) {
            // 每天看视频上限
            MToast.show("今日观看视频数已达上限，请明日再来~")
            return this
        }
        if (onVideo) {
            // A request older than timeOut is treated as lost: the flag is cleared and loading
            // proceeds, so callbacks that never arrive can't block later loads forever.
            if (System.currentTimeMillis() - lastRequestMills < timeOut) {
                MToast.show("广告加载中请稍后再试~")
                return this
            }
            onVideo = false
        }

        if (!AdManager.adSdkIsValid()) {
            MToast.showDebug("初始化未完成")
            return this
        }
        /** 测试环境可以跳过广告 */
        if (BaseApp.isDebug() && MStore.getBoolean("key_debug_ad_skip", false)) {
            // -1 means a random value from 0 to 99; otherwise the stored value is used, defaulting
            // to 100.
            val ecpm = MStore.getInt("key_debug_ad_skip_ecpm", 100)
            val skipEcpm = if (ecpm == -1) {
                Random.nextInt(100)
            } else {
                ecpm
            }
            // Reports completion at once with ad id 0 and an empty hid, without loading an ad or
            // touching onVideo or lastCompleteMills.
            iRewardVideo?.videoComplete(skipEcpm, 0, AdSDK.instance().sdkVersion, "")
            return this
        }

        /** 频繁观看 */
        val now = System.currentTimeMillis()
        val delta = now - lastCompleteMills
        if (lastCompleteMills != 0L && delta <= 3000L) {
            // For example, a delta of 1500 ms gives 3 - 1 = 2 seconds, and a delta of exactly 3000
            // ms gives 0.
            val remainSeconds = 3L - delta / 1000L
            MToast.show("不能频繁观看视频，请于${remainSeconds}秒后重试")
            errorCall?.back("频繁观看视频")
            timeIllegalCall?.back()
            return this
        }

        return doLoad()
    }

    /**
     * With no activity it returns null before any state changes. Otherwise it sets the in-flight
     * flag and the timestamps before the asynchronous load starts, so a second load call made
     * meanwhile is already rejected.
     */
    private fun doLoad(): G5AdVideo? {
        if (mActivity == null) {
            return null
        }
        val config = BaseAdRequestConfig.Builder()
            .setRequestPosId(mPosId)
            .setGoldPostion(false)
            .setAdPage(mPage)
            .setPosition(mAdPosition)
            .build()
        onVideo = true

        startTimeStamp = System.currentTimeMillis()
        lastRequestMills = startTimeStamp
        MStatNew.hitAdLoadStatistics(1, 1, "AdVideo")
        SdkAdLoader.loadVideo(config, object : AdCallBack<CAdVideoData<*>>() {
            override fun onAdLoad(cAdData: CAdVideoData<*>) {
                MStatNew.hitAdLoadStatistics(1, 2, "激励视频加载成功", cAdData.config.posId, cAdData.adType.toString())
                // An ad that arrives later than timeOut after the request is dropped unshown. The
                // error callback is called directly on the SDK's thread here, not posted to the UI
                // thread.
                if(System.currentTimeMillis() - startTimeStamp > timeOut){
                    errorCall?.back("加载超时")
                    MLog.e(TAG,"onAdLoad: 加载超时")
                    onVideo = false
                    return
                }
                /** 在主线程回调加载成功 */
                if (successCall != null && mActivity != null) {
                    mActivity?.runOnUiThread {
                        successCall?.back(cAdData)
                    }
                }
                // Builds a toast from the tip list. Each tip gets a line break first if newline is
                // set, then its content in its colour. tips.color must be a string
                // Color.parseColor accepts, or it throws.
                mToast?.let { tipList ->
                    val customView = LayoutInflater.from(mActivity).inflate(R.layout.custom_toast_view, null) as? TextView
                    customView?.let { toastView ->
                        val spanUtils = SpanUtils.with(toastView)
                        tipList.forEach { tips ->
                            if (tips.newline)
                                spanUtils.append("\n")
                            spanUtils.append(tips.content)
                                .setForegroundColor(Color.parseColor(tips.color))
                        }
                        spanUtils.create()
                        MToast.showView(toastView)
                    }
                }
                // Only ads with renderType 1 get the reward listener and are shown here; for any
                // other value nothing in this method shows the ad.
                if (cAdData.renderType == 1) {
                    MStatNew.hitAdLoadStatistics(1, 3)
                    cAdData.rewardAdListener = G5AdVideoRewardListener(this@G5AdVideo, cAdData)
                    cAdData.showAd(mActivity)
                }
            }

            // Clearing onVideo lets the next load start without waiting for timeOut.
            override fun onAdFail(fail: String?) {
                MStatNew.hitAdLoadStatistics(1, 5, fail)
                if (errorCall != null && mActivity != null) {
                    mActivity?.runOnUiThread {
                        errorCall?.back(fail)
                    }
                }
                onVideo = false
            }
        })

        return this
    }

    /**
     * Reports a skipped ad with its type shortened. For example, 1234567 is above 100000, so it
     * becomes 12345; that is above 10000, so it becomes 1234.
     */
    fun hit(ad: CAdVideoData<*>) {
        var adType = ad.adType
        if (adType > 100000) {// 截短过长的 adType
            adType /= 100
        }
        if (adType > 10000) {
            adType = adType / 10
        }
        MStat.hit("AdData")
            .put("ad_action", "skip")
            .put("pos_id", ad.config.posId)
            .put("ad_id", ad.config.adid)
            .put("product", BaseApp.getAppInfo().product())
            .put("ad_page", ad.config.adPage)
            .put("ad_position", ad.config.hitAdPostion)
            .put("is_download", 0)
            .put("ad_type", adType)
            .put("default_ad", 0).send()
    }

    /**
     * Each setter stores its callback and returns the same instance for chaining.
     */
    fun successCall(successCall: DCall<CAdVideoData<*>>?): G5AdVideo {
        this.successCall = successCall
        return this
    }

    fun errorCall(errorCall: DCall<String>?): G5AdVideo {
        this.errorCall = errorCall
        return this
    }

    fun exposureCall(exposureCall: DCall<Boolean>?): G5AdVideo {
        this.exposureCall = exposureCall
        return this
    }

    companion object {
        private const val TAG = "G5AdVideo"
        var onVideo = false
        var lastCompleteMills = 0L
        var lastRequestMills = 0L

        /**
         * Read from the cached group config on first use of timeOut, then kept for the life of the
         * process.
         */
        private val timeOutDelegate = lazy {
            AppCache.Group.data.videoTimeout
        }

        val timeOut: Long by timeOutDelegate
        /**
         * 获取激励广告
         *
         * @param activity    触发广告的Activity
         */
        fun with(
            activity: Activity?,
            adPage: String?,
            adPosition: Int,
            posId: Int,
            iRewardVideo: IRewardVideo?, toast: TipList? = null
        ): G5AdVideo {
            val video = G5AdVideo()
            video.mActivity = activity
            video.mPage = adPage
            video.mAdPosition = adPosition
            video.iRewardVideo = iRewardVideo
            video.mToast = toast
            video.mPosId = posId
            return video
        }
    }
}
