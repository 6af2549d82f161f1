/*
 * Carries out the IAppFunc actions, mostly by forwarding to login, clip-ad, ad-SDK and
 * hit-property helpers. openAPage loads a library class by name through reflection, initializes it
 * with app metadata and then enters it. openGamePage launches a game activity chosen by the
 * configured game type and then closes the calling activity.
 */
package com.velvidex.app

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import com.meltezo.adsdkgroup.hit.HitProperty
import com.velvidex.b.base.ad.AdManager
import com.velvidex.b.base.clip.LoadClipAd
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.enter.after.login.LoginActivity
import com.velvidex.base.business.info.IAppFunc
import com.velvidex.base.business.url.MUrlGet
import com.velvidex.base.business.utlis.ChannelUtils
import com.velvidex.base.library.tool.log.MLog
import com.velvidex.base.library.tool.stat.MStatNew
import java.util.HashMap

class AppFuncImpl : IAppFunc {

    override fun openLoginActivity(activity: Activity) {
        LoginActivity.start(activity)
    }

    override fun initClipAppData() {
        LoadClipAd.instance().initData()
    }

    override fun openAPage(activity: Activity) {
        // Any failure (class or method not found, constructor or invocation error) is caught and
        // only logged, so the caller gets no result. The hit is recorded before the attempt, so it
        // counts attempts rather than successes.
        try {
            MStatNew.hitOpenA()
            //反射调用A库进入
            val clsInitLib = Class.forName("com.velvidex.config.LibA")
            val classInitLibIns = clsInitLib.getDeclaredConstructor().newInstance()
            // The lookup needs exactly Application and java.util.HashMap as parameter types. The
            // map below must therefore stay a HashMap, and init must be invoked before enterA.
            val clsInitLibInit = clsInitLib.getDeclaredMethod(
                "init",
                Application::class.java,
                HashMap::class.java
            )
            val clsInitLibEnterA = clsInitLib.getDeclaredMethod("enterA", Activity::class.java)
            val map = HashMap<String, Any>()
            map["appVersion"] = BaseApp.appInfo.appVersion()
            map["marketChannel"] = ChannelUtils.getMarketChannel()
            map["userPrivacyUrl"] = MUrlGet.userPrivacyUrl()
            map["userAgreementUrl"] = MUrlGet.userAgreementUrl()
            clsInitLibInit.invoke(classInitLibIns, BaseApp.instance, map)
            clsInitLibEnterA.invoke(classInitLibIns, activity)
        } catch (e: Exception) {
            MLog.d("异常：" + e.message)
        }
    }

    override fun openGamePage(activity: Activity) {
        if (BaseApp.appInfo.gameType() == "cocos") {
            val intent = Intent()
            intent.component = ComponentName(activity, "org.cocos2dx.javascript.AppActivity")
            activity.startActivity(intent)
        } else if (BaseApp.appInfo.gameType() == "unity") {
            val intent = Intent()
            intent.component = ComponentName(activity, "com.unity3d.player.AppActivity")
            activity.startActivity(intent)
        }
        // The caller is finished even when the game type matches neither branch, so an unknown
        // type only closes the activity.
        activity.finish()
    }

    override fun initAdSdk() {
        AdManager.initAdSdk()
    }

    override fun setAdActionBlackList(list: MutableList<String>) {
        // Clearing first makes this call replace the shared list rather than add to it.
        HitProperty.BLACK_LIST.clear()
        HitProperty.BLACK_LIST.addAll(list)
    }
}
