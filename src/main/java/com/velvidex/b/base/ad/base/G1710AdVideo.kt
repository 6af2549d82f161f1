/*
 * Loads and shows a rewarded video ad through SdkAdLoader and reports each outcome to callbacks
 * set through chained setters. A caller gets an instance from with(), attaches callbacks, then
 * calls load(). load() checks an exposure limit, a debug skip switch and a cooldown since the last
 * rewarded completion, then doLoad() shows a loading dialog, requests the ad and posts a timeout.
 * handleAdLoad() re-requests invalid RewardVideoAD entities up to five times, then attaches a
 * listener to a render-type 1 ad and shows it. On close, a granted reward goes to
 * IRewardVideo.videoComplete and stamps the shared lastCompleteMills, while a close without reward
 * goes to the skip callback and a stat hit.
 */
package com.velvidex.b.base.ad.base

import android.app.Activity
import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import com.meltezo.adsdkgroup.AdSDK
import com.meltezo.adsdkgroup.callback.AdCallBack
import com.meltezo.adsdkgroup.callback.RewardVideoAdListener
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig
import com.meltezo.adsdkgroup.loader.SdkAdLoader
import com.meltezo.adsdkgroup.model.cache.AdCacheManager
import com.meltezo.adsdkgroup.model.video.CAdVideoData
import com.meltezo.adsdkgroup.utils.Call
import com.meltezo.adsdkgroup.utils.DCall
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.velvidex.b.base.R
import com.velvidex.b.base.ad.interfaces.IRewardVideo
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.library.tool.MStore
import com.velvidex.base.library.tool.MToast
import com.velvidex.base.library.tool.log.MLog
import com.velvidex.base.library.tool.stat.MStat
import com.velvidex.base.library.tool.stat.MStatNew
import kotlin.random.Random

class G1710AdVideo {
    /**
     * Receives videoComplete on a rewarded close and also on the debug skip path in limitLoad().
     */
    private var iRewardVideo: IRewardVideo? = null
    var activity: Activity? = null
    private var successCall: DCall<CAdVideoData<*>>? = null
    /**
     * Gets a reason string on an exposure limit, a load failure, null ad data, exhausted
     * invalid-ad retries or render type 2.
     */
    private var errorCall: DCall<String>? = null
    private var exposureCall: DCall<Boolean>? = null
    private var mPage: String? = null
    private var mAdPosition = 0
    private var mPosId = 0
    /**
     * Gets originalEcpm converted with toInt when an ad closes without a reward.
     */
    private var skipCall: DCall<Int>? = null
    /**
     * Fired both by the cooldown rejection in load() and by the timeout runnable, so this callback
     * alone does not tell the two apart.
     */
    private var timeIllegalCall: Call? = null
    fun getTimeIllegalCall(): Call? {
        return timeIllegalCall
    }

    /**
     * Set true by either load callback; the timeout runnable acts only while this is still false.
     */
    var hasLoadFinished = false
    var timeout = false
    /**
     * Cleared on each delivered ad and set by the listener's onReward; onAdClose reads it to
     * choose between the reward path and the skip path.
     */
    private var onReward = false

    /**
     * Dismisses any earlier dialog first, so this instance holds at most one loading dialog.
     */
    fun showLoadingDialog(activity: Activity) {
        dismissLoadingDialog()
        val dialog = AlertDialog.Builder(activity).create()
        try {
            val window = dialog.window
            // A default ColorDrawable is transparent, so the dialog's own frame background does
            // not show around the loading layout.
            window?.setBackgroundDrawable(ColorDrawable())
            dialog.setCancelable(false)
            dialog.show()
            // An AlertDialog installs its own layout when first shown, so the custom content is
            // set after show() to avoid being replaced.
            dialog.setContentView(R.layout.loading_alert)
            dialog.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Stored even if showing threw, so dismissLoadingDialog() can still reach it.
        alertDialog = dialog
    }

    /**
     * Can be called repeatedly: with no dialog it only clears the field, and errors from dismiss
     * are printed and swallowed.
     */
    fun dismissLoadingDialog() {
        if (alertDialog != null) {
            try {
                alertDialog!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        alertDialog = null
    }

    /**
     * Bound to the main looper, so the timeout runnable always runs on the main thread.
     */
    var handler: Handler = Handler(Looper.getMainLooper())
    private var alertDialog: AlertDialog? = null

    /**
     * @return true=不再请求广告
     */
    private fun limitLoad(): Boolean {
        // Returns true to stop the load; errorCall gets "曝光限制" first.
        if (!AdSDK.instance().isCanExposure) {
            MLog.e("曝光限制了")
            MStatNew.hitAdLoadStep("曝光限制了 isCanExposure:" + AdSDK.instance().isCanExposure)
            if (errorCall != null) {
                errorCall!!.back("曝光限制")
            }
            return true
        }
        // Debug-only shortcut that reports a completed video without requesting an ad, so no
        // dialog, cooldown or timeout is involved.
        if (BaseApp.isDebug() && MStore.getBoolean("key_debug_ad_skip", false)) {
            var ecpm = MStore.getInt("key_debug_ad_skip_ecpm", 100)
            // A stored -1 means a random value from 0 to 99 is reported instead.
            if (ecpm == -1) {
                ecpm = Random.nextInt(100)
            }
            if (iRewardVideo != null) {
                // adid is passed as 0 and hid as an empty string on this path.
                iRewardVideo!!.videoComplete(ecpm, 0, AdSDK.instance().sdkVersion, "")
            }
            return true
        }
        return false
    }

    fun load(): G1710AdVideo {
        MStatNew.hitAdLoadStep("AdVideo load")
        if (limitLoad()) {
            return this
        }
        // Milliseconds since the last rewarded completion in this process, compared against
        // scanVideoLimit seconds.
        val mills = System.currentTimeMillis() - lastCompleteMills
        val limitSeconds = AppCache.Group.data.scanVideoLimit
        // A zero lastCompleteMills means no reward has completed yet, so the first load is never
        // throttled.
        if (lastCompleteMills != 0L && mills <= limitSeconds * 1000) {
            // Example: a limit of 30 seconds and 12,500 ms elapsed gives 12,500 / 1000 = 12 and 30
            // - 12 = 18 seconds shown.
            val remainSeconds = limitSeconds - mills / 1000
            MToast.show("不能频繁观看视频，请于" + remainSeconds + "秒后重试")
            MStatNew.hitAdLoadStep("不能频繁观看视频，请于 " + remainSeconds + "秒后重试")
            if (timeIllegalCall != null) {
                timeIllegalCall!!.back()
            }
            return this
        }
        return doLoad()
    }

    private fun doLoad(): G1710AdVideo {
        // Cleared for each load, so the timeout of a retry or of a later load acts.
        hasLoadFinished = false
        if (activity != null) {
            showLoadingDialog(activity!!)
        }
        val config = BaseAdRequestConfig.Builder()
            .setRequestPosId(mPosId)
            .setGoldPostion(false)
            .setAdPage(mPage)
            .setPosition(mAdPosition)
            .build()
        MStatNew.hitAdLoadStep("G1710AdVideo SdkAdLoader.loadVideo")
        MStatNew.hitAdLoadStatistics(1, 1, "G1710AdVideo SdkAdLoader.loadVideo")
        SdkAdLoader.loadVideo(config, object : AdCallBack<CAdVideoData<*>>() {
            override fun onAdLoad(cAdData: CAdVideoData<*>?) {
                // posId may be null, in which case the stat receives the string "null".
                val posId = cAdData?.config?.posId
                MStatNew.hitAdLoadStatistics(1, 2, "激励视频加载成功", posId.toString(), cAdData?.adType.toString())
                hasLoadFinished = true
                // Cancels the pending timeout so a loaded ad is not followed by a timeout
                // callback.
                handler.removeCallbacks(runnable)
                handleAdLoad(cAdData)
            }

            override fun onAdFail(adModel: String) {
                MStatNew.hitAdLoadStatistics(1, 5)
                hasLoadFinished = true
                handler.removeCallbacks(runnable)
                dismissLoadingDialog()
                if (null != errorCall) {
                    errorCall!!.back(adModel)
                }
            }
        })
        // The timeout runnable is posted after loadVideo returns. A load that finishes
        // synchronously removes the runnable before it is posted, so the later post still fires.
        // hasLoadFinished keeps that late run from acting. A post left by a retry made inside
        // that load is removed first, so a pending load has one timeout.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, AppCache.Group.data.adTimeout * 1000L)
        return this
    }

    /**
     * Fires adTimeout seconds after doLoad(); if no load callback has arrived, it marks timeout,
     * dismisses the dialog and notifies timeIllegalCall, while any later load result is still
     * handled.
     */
    val runnable = Runnable {
        if (!hasLoadFinished) {
            timeout = true
            dismissLoadingDialog()
            if (timeIllegalCall != null) {
                timeIllegalCall!!.back()
            }
        }
    }

    //广点通返回无效广告时的重试次数
    private var gdtRetryCount = 0

    fun handleAdLoad(cAdData: CAdVideoData<*>?) {
        if (cAdData != null) {
            val adEntity = cAdData.adEntity
            if (adEntity is RewardVideoAD) {
                if (!adEntity.isValid) {
                    // Counts 1 to 5 allow five re-requests; a sixth invalid ad resets the count
                    // and reports "cAdData invalid".
                    if (gdtRetryCount < 5) {
                        gdtRetryCount++
                        MStatNew.hitAdLoadStep("handleAdLoad 无效的广告 重试第" + gdtRetryCount + " 次")
                        MLog.d("handleAdLoad 无效的广告 手动移除后 重试第" + gdtRetryCount + " 次")
                        //移除无效的
                        AdCacheManager.getInstance().removeInvalidData(cAdData)
                        // The invalid entry is removed from AdCacheManager before doLoad()
                        // requests again, and doLoad() replaces the loading dialog and timeout.
                        doLoad()
                    } else {
                        gdtRetryCount = 0
                        dismissLoadingDialog()
                        MLog.d("handleAdLoad 无效的广告 手动移除后 重试结束")
                        if (errorCall != null) {
                            errorCall!!.back("cAdData invalid")
                        }
                    }
                    return
                }
            }
        }
        // Reset here so the next run of invalid ads gets a full five retries again.
        gdtRetryCount = 0
        MStatNew.hitAdLoadStep("loadVideo handleAdLoad " + (cAdData == null) + " " + cAdData?.renderType + " | " + cAdData?.adType + " | " + cAdData?.config?.originalEcpm + " |" + cAdData?.config?.coef + "|" + cAdData?.config?.coefEcpm + "| " + cAdData?.adEntity)
        dismissLoadingDialog()
        if (cAdData == null) {
            if (errorCall != null) {
                errorCall!!.back("cAdData==null")
            }
            return
        } else {
            // Cleared before successCall so a reward flag from an earlier ad cannot carry over to
            // this one.
            onReward = false
            if (successCall != null) {
                successCall!!.back(cAdData)
            }
        }
        // Type 1 is shown here with a listener, type 2 is reported as an error, and other types
        // only receive successCall.
        if (cAdData.renderType == 1) {
            MStatNew.hitAdLoadStatistics(1, 3)
            cAdData.setRewardAdListener(object : RewardVideoAdListener {
                override fun onAdShow() {
                    if (exposureCall != null) {
                        exposureCall!!.back(true)
                    }
                    val posId = cAdData.config.posId
                    MStatNew.hitAdLoadStatistics(1, 4, "激励视频曝光", posId, cAdData.adType.toString())
                }

                override fun onAdClick(view: View?) {
                    MStatNew.hitAdLoadStep("onAdClick")
                }

                override fun onAdClose() {
                    MStatNew.hitAdLoadStep("onAdClose $onReward")
                    if (onReward) {
                        if (iRewardVideo != null) {
                            // The award number passed on is originalEcpm converted with toInt.
                            val awardNum = cAdData.config.originalEcpm.toInt()
                            val adid = cAdData.config.adid
                            val sdkVersion = AdSDK.instance().sdkVersion
                            val hid = cAdData.config.hid
                            iRewardVideo!!.videoComplete(awardNum, adid, sdkVersion, hid ?: "")
                        }
                        // Only a rewarded close starts the cooldown; a close without reward leaves
                        // lastCompleteMills unchanged.
                        lastCompleteMills = System.currentTimeMillis()
                    } else {
                        if (skipCall != null) {
                            skipCall!!.back(cAdData.config.originalEcpm.toInt())
                        }
                        hit(cAdData)
                    }
                }

                override fun onVideoComplete() {
                    MStatNew.hitAdLoadStep("onVideoComplete")
                }

                override fun onSkipped() {
                    MStatNew.hitAdLoadStep("onSkipped")
                }

                override fun onDownloadStart() {
                    MStatNew.hitAdLoadStep("onDownloadStart")
                }

                override fun onDownloadFinished() {
                    MStatNew.hitAdLoadStep("onDownloadFinished")
                }

                override fun onInstalled() {
                    MStatNew.hitAdLoadStep("onInstalled")
                }

                override fun onDownLoading(totalBytes: Long, currBytes: Long) {
                    MStatNew.hitAdLoadStep("onDownLoading")
                }

                override fun onReward() {
                    MStatNew.hitAdLoadStep("onReward")
                    onReward = true
                }
            })
            // The listener must be attached before showAd so onReward and onAdClose reach this
            // instance.
            cAdData.showAd(activity)
        } else if (cAdData.renderType == 2) {
            MStatNew.hitAdLoadStep("error")
            if (errorCall != null) {
                errorCall!!.back("error")
            }
        }
    }

    /**
     * Sends a skip stat with adType scaled down: 1234567 becomes 12345 and then 1234, while 12345
     * becomes 1234 and values up to 10000 stay unchanged.
     */
    fun hit(cAdData: CAdVideoData<*>) {
        var adType = cAdData.adType
        if (adType > 100000) {
            adType /= 100
        }
        if (adType > 10000) {
            adType /= 10
        }
        MStat
            .hit("AdData")
            .put("ad_action", "skip")
            .put("pos_id", cAdData.config.posId)
            .put("ad_id", cAdData.config.adid)
            .put("product", BaseApp.getAppInfo().product())
            .put("ad_page", cAdData.config.adPage)
            .put("ad_position", cAdData.config.hitAdPostion)
            .put("is_download", 0)
            .put("ad_type", adType)
            .put("default_ad", 0)
            .send(false)
    }

    fun successCall(successCall: DCall<CAdVideoData<*>>?): G1710AdVideo {
        this.successCall = successCall
        return this
    }

    fun setSkipCall(skipCall: DCall<Int>?): G1710AdVideo {
        this.skipCall = skipCall
        return this
    }

    fun setExposureCall(exposureCall: DCall<Boolean>?): G1710AdVideo {
        this.exposureCall = exposureCall
        return this
    }

    fun errorCall(errorCall: DCall<String>?): G1710AdVideo {
        this.errorCall = errorCall
        return this
    }

    fun setTimeIllegalCall(illegalCall: Call?): G1710AdVideo {
        timeIllegalCall = illegalCall
        return this
    }

    companion object {
        /**
         * Shared by all instances, so the cooldown in load() applies across ads until the process
         * restarts.
         */
        var lastCompleteMills = 0L //上次观看完成时间

        @JvmStatic
        fun with(activity: Activity, page: String?, adPostion: Int, iRewardVideo: IRewardVideo?, posId: Int): G1710AdVideo {
            val ad = G1710AdVideo()
            ad.activity = activity
            ad.mPage = page
            ad.mAdPosition = adPostion
            ad.iRewardVideo = iRewardVideo
            ad.mPosId = posId
            return ad
        }
    }
}
