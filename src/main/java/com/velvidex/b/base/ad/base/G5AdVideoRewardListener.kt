/*
 * Receives playback events for one shown rewarded ad and turns them into a reward or an error for
 * the owning G5AdVideo. onAdShow resets shouldReward and onReward sets it. onAdClose then either
 * delivers videoComplete and stamps the cooldown time, or reports an unfinished view and records a
 * skip. When auto-close is configured, onVideoComplete forces the close itself, and the remaining
 * download and skip events are only logged.
 */
package com.velvidex.b.base.ad.base

import android.view.View
import com.meltezo.adsdkgroup.AdSDK
import com.meltezo.adsdkgroup.callback.RewardVideoAdListener
import com.meltezo.adsdkgroup.model.video.CAdVideoData
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.library.tool.DoubleClick
import com.velvidex.base.library.tool.log.MLog
import com.velvidex.base.library.tool.stat.MStatNew

class G5AdVideoRewardListener(private val video: G5AdVideo, private val cAdData: CAdVideoData<*>) :
    RewardVideoAdListener {
    override fun onAdShow() {
        video.exposureCall?.back(true)
        MStatNew.hitAdLoadStatistics(1, 4, "激励视频曝光", cAdData.config.posId, cAdData.adType.toString())

        // Reset on each showing so a reward flag from an earlier ad on the same instance doesn't
        // carry over.
        video.shouldReward = false
    }

    override fun onAdClick(view: View?) {}
    override fun onAdClose() {
        // When DoubleClick.doubleClick(3000L) returns true, all close handling is skipped.
        if (DoubleClick.doubleClick(3000L)) {
            return
        }
        MLog.d("G5AdVideo","==onAdClose")
        // Clears the shared in-flight flag so the next load can start.
        G5AdVideo.onVideo = false


        // If shouldReward is true but iRewardVideo is null, neither branch runs and nothing is
        // reported.
        if (video.iRewardVideo != null && video.shouldReward) {
            // originalEcpm is truncated by toInt, so 12.9 becomes 12.
            video.iRewardVideo?.videoComplete(
                cAdData.config.originalEcpm.toInt(),
                cAdData.config.adid,
                AdSDK.instance().sdkVersion,
                cAdData.config.hid,
                cAdData.adType
            )
            // Starts the 3-second cooldown that load checks.
            G5AdVideo.lastCompleteMills = System.currentTimeMillis()
        } else if (!video.shouldReward) {
            video.errorCall?.back("未完成播放")
            video.hit(cAdData)
        }
    }

    override fun onVideoComplete() {
        MLog.d("G5AdVideo","==onVideoComplete autoCloseAd:${AppCache.Group.data.autoCloseAd}")
        if (AppCache.Group.data.autoCloseAd){
            val activity = BaseApp.topActivity
            // Unless the top activity's simple class name is AppActivity, the close is handled
            // here and then that activity is finished.
            if (activity != null && activity::class.simpleName != "AppActivity"){
                onAdClose()
                activity.finish()
            }
        }
    }

    override fun onSkipped() {
        MLog.d("G5AdVideo","==onSkipped")
    }

    override fun onReward() {
        MLog.d("G5AdVideo","==onReward")
        video.shouldReward = true
    }

    override fun onDownloadStart() {
        MLog.d("G5AdVideo","==onDownloadStart")
    }

    override fun onDownloadFinished() {
        MLog.d("G5AdVideo","==onDownloadFinished")
    }

    override fun onInstalled() {
        MLog.d("G5AdVideo","==onInstalled")

    }

    override fun onDownLoading(downloaded: Long, total: Long) {
        MLog.d("G5AdVideo","==onDownLoading")
    }
}
