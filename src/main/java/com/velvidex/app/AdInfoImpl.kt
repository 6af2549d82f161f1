/*
 * Supplies the ad settings that IAdInfo asks for (fixed SDK app ids and ad position ids) and
 * decides whether to show a splash ad when the app returns from the background, using cached group
 * settings, a stored open count and the ad SDK's state.
 */
package com.velvidex.app

import com.velvidex.b.base.ad.AdManager
import com.velvidex.b.base.ad.SplashHotActivity
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.info.IAdInfo
import com.velvidex.base.library.tool.MStore

class AdInfoImpl : IAdInfo {

    /**
     * The ad starts only if all four checks pass. For example, with hotTime 30 and a background
     * duration of 30, the strict comparison is false, so no ad is shown. adSdkIsValid is checked
     * last, so it runs only when the other three checks pass, and it may re-run ad SDK
     * initialization.
     */
    override fun showSplashHotActivityAd(appInBackgroundDuration: Long) {
        val overHotTime = appInBackgroundDuration > AppCache.Group.data.hotTime
        val overShowHot = MStore.getInt("key_open_app_times") > AppCache.Group.data.isShowAd
        if (overShowHot && overHotTime && !BaseApp.appInfo.isLockTwo() && AdManager.adSdkIsValid()) {
            SplashHotActivity.start(BaseApp.topActivity)
        }
    }

    override fun ttAppId(): String {
        return "YOUR_TT_APP_ID"
    }

    override fun gdtAppId(): String {
        return "YOUR_GDT_APP_ID"
    }

    override fun ksAppId(): String {
        return "YOUR_KS_APP_ID"
    }

    override fun adPosBanner(): Int {
        return 1006669
    }

    override fun adPosFixedPosition(): Int {
        return 1006666
    }

    override fun adPosFullscreen(): Int {
        return 0
    }

    override fun adPosInsertScreen(): Int {
        return 1006668
    }

    override fun adPosRewardVideo(): Int {
        return 1006667
    }

    override fun adPosSplash(): Int {
        return 1006664
    }

    override fun adPosStaticImage(): Int {
        return 1006665
    }

    override fun initKsAdSdk(): Boolean {
        return false
    }

}
