/*
 * Sets up and checks the ad SDK. initAdSdk records the open time, starts the monitoring service,
 * configures the SDK with per-platform app ids and a user profile, schedules the ad config load
 * one second later, and reports the start. An exception anywhere in that chain is logged and
 * reported, not thrown. adSdkIsValid re-runs the whole chain when the SDK lacks its application or
 * user property. getDelegate maps an ad type to a loader class.
 */
package com.velvidex.b.base.ad

import android.os.Build
import android.os.Handler
import com.meltezo.adsdkgroup.AdSDK
import com.meltezo.adsdkgroup.config.AdConfigData
import com.meltezo.adsdkgroup.helper.Api
import com.meltezo.adsdkgroup.hit.UserProperty
import com.meltezo.adsdkgroup.innerdiylock.InnerDiyLock1SDK
import com.meltezo.adsdkgroup.mid.MidHitService
import com.meltezo.adsdkgroup.mid.MidService
import com.meltezo.adsdkgroup.model.cache.AdCacheManager
import com.meltezo.adsdkgroup.utils.MAdStatUtil
import com.velvidex.b.base.ad.base.g5.type.GeneralImgDrawAd
import com.velvidex.b.base.ad.base.g5.type.GeneralImgNativeAd
import com.velvidex.b.base.ad.base.g5.type.GeneralImgTempAd
import com.velvidex.b.base.ad.base.g5.type.IAdDelegate
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.base.net.request.NetHost
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.utlis.FlavorUtils
import com.velvidex.base.library.tool.MTime
import com.velvidex.base.library.tool.MToast
import com.velvidex.base.library.tool.MWebView
import com.velvidex.base.library.tool.log.MLog
import com.velvidex.base.library.tool.stat.MStat
import com.velvidex.base.library.tool.stat.MStatNew

/**
 * 广告配置管理器
 */
object AdManager {

    fun initAdSdk() {
        // Steps run in order, so an exception in realInitAdSDK skips scheduling the config load
        // and the loading hit. appId() is parsed with toInt, so a non-numeric id throws here and
        // ends in the catch below.
        try {
            //记录打开app时间
            SplashHotActivity.recordOpenAppTime()
            // 初始化监测sdk
            MidService.getInstance().init(
                AppCache.User.userId, BaseApp.appInfo.channel(),
                AppCache.User.accesskey, BaseApp.appInfo.appVersion(),
                Build.VERSION.SDK_INT.toString(), BaseApp.appInfo.appId().toInt(),
                BaseApp.appInfo.oaid(), BaseApp.appInfo.androidId(), Build.BRAND,
                MWebView.ua(), BaseApp.appInfo.product(), BaseApp.instance
            )
            realInitAdSDK()
            // 延迟1秒开始拉取广告配置
            loadAdConfigThenLoadAd()
            //广告sdk初始化开始上报
            MidHitService.hitLoading(BaseApp.appInfo.product(), "AdManager-initAdSdk")
        } catch (e: Exception) {
            e.printStackTrace()
            MLog.e("广告初始化失败 Exception：$e")
            MStatNew.hitOtherError("广告初始化失败 Exception：$e")
        }
    }

    /**
     * 初始化广告sdk并设置各平台appId与用户属性
     */
    private fun realInitAdSDK() {
        //初始化广告
        AdSDK.instance().init(
            BaseApp.instance, AppCache.User.accesskey,
            BaseApp.appInfo.appId().toInt(), BaseApp.appInfo.appName(), true
        )

        InnerDiyLock1SDK.init()

        // In market builds with the lock on, only the ks id is set, and only when initKsAdSdk() is
        // true; AdInfoImpl returns false, so no platform id is set in that case. In every other
        // case the ks, gdt and tt ids are all set.
        if (FlavorUtils.isMarketApp()) {
            //实体有锁屏开关的，根据锁屏开启状态来控制快手，广点通，穿山甲三个SDK是否初始化
            if (AppCache.Lock.isLock()) {
                if (BaseApp.adInfo.initKsAdSdk()) {
                    MLog.d("初始化快手广告：" + AppCache.Group.data.adIds.ksAppId)
                    AdSDK.instance().setKsAppId(AppCache.Group.data.adIds.ksAppId)
                }
            } else {
                //初始化快手广告
                MLog.d("初始化快手广告：" + AppCache.Group.data.adIds.ksAppId)
                AdSDK.instance().setKsAppId(AppCache.Group.data.adIds.ksAppId)
                //初始化广点通广告
                MLog.d("初始化广点通广告：" + AppCache.Group.data.adIds.gdtAppId)
                AdSDK.instance().setGdtAppId(AppCache.Group.data.adIds.gdtAppId)
                //初始化头条穿山甲广告
                MLog.d("初始化头条穿山甲广告：" + AppCache.Group.data.adIds.ttAppId)
                AdSDK.instance().setTtAppId(AppCache.Group.data.adIds.ttAppId)
            }
        } else {
            //初始化快手广告
            MLog.d("初始化快手广告：" + AppCache.Group.data.adIds.ksAppId)
            AdSDK.instance().setKsAppId(AppCache.Group.data.adIds.ksAppId)
            //初始化广点通广告
            MLog.d("初始化广点通广告：" + AppCache.Group.data.adIds.gdtAppId)
            AdSDK.instance().setGdtAppId(AppCache.Group.data.adIds.gdtAppId)
            //初始化头条穿山甲广告
            MLog.d("初始化头条穿山甲广告：" + AppCache.Group.data.adIds.ttAppId)
            AdSDK.instance().setTtAppId(AppCache.Group.data.adIds.ttAppId)
        }
        AdSDK.instance().setEnableLog(MLog.isLogEnable)
        // Copies the current host suffix, stat trace id and time interval into the ad SDK's static
        // fields, so its requests and stats match the app's own.
        Api.hostSuffix = NetHost.currentHostSuffix
        MAdStatUtil.statTraceID = MStat.statTraceID
        MAdStatUtil.timeInterval = MTime.getTimeInterval()
        // The profile always marks a cold boot, sets anonymous to the opposite of the login state,
        // and converts userId with toLong.
        val userProperty = UserProperty.Builder()
            .setAppid(BaseApp.appInfo.appId().toInt())
            .setOaid(BaseApp.appInfo.oaid())
            .setIsColdBoot(true)
            .setUserid(AppCache.User.userId.toLong())
            .setActiveChannel(BaseApp.appInfo.channel())
            .setAnonymous(!AppCache.User.isLogin())
            .setFilterRegion(false)
            .setVestPackge(BaseApp.appInfo.applicationId())
            .setProduct(BaseApp.appInfo.product())
            .setIsLock(AppCache.Lock.isLock())
            .build()
        AdSDK.instance().upDateUserProperty(userProperty)
    }

    private fun loadAdConfigThenLoadAd() {
        // Handler() with no argument binds to the calling thread's Looper. initAdSdk must
        // therefore run on a thread that has one, such as the main thread; otherwise the
        // constructor throws and initAdSdk's catch handles it.
        Handler().postDelayed({
            AdConfigData.getInstance().initConfig(false)
            AdCacheManager.getInstance().cleanStoreData()
        }, 1000L)
    }

    fun adSdkIsValid(): Boolean {
        //sdk未初始化完整时重新初始化
        if (AdSDK.instance().application == null || AdSDK.instance().userProperty == null) {
            MStatNew.hitAdLoadStep("广告sdk重新初始化")
            initAdSdk()
        }
        return AdSDK.instance().application != null && AdSDK.instance().userProperty != null
    }

    fun getDelegate(adType: Int): IAdDelegate? {
        // An unmatched type shows a toast and returns null, so callers must handle null.
        val delegate: IAdDelegate? = dispatch(adType)
        if (delegate == null) {
            MToast.show("配置错误!")
            MLog.d("广告配置错误，adType 匹配不上！！！")
        }
        return delegate
    }

    /**
     * 根据广告位类型匹配广告加载类
     */
    private fun dispatch(adType: Int): IAdDelegate? {
        // 1 selects native, 2 draw and 3 template image ads; each call creates a new instance.
        return when (adType) {
            1 -> {
                GeneralImgNativeAd()
            }

            2 -> {
                GeneralImgDrawAd()
            }

            3 -> {
                GeneralImgTempAd()
            }

            else -> null
        }
    }
}
