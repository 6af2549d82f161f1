/*
 * Application base that fills shared app-wide state and tracks foreground and background changes.
 * onCreate sets the companion's lateinit fields from the three abstract inject methods, then
 * builds AppLifecycleObserver. That observer hears both process lifecycle events and activity
 * starts. It times each foreground and background span from elapsed-realtime timestamps kept in
 * the companion and reports them to stats and the splash ad hook. restart relaunches the main
 * screen in a fresh task and ends the current process.
 */
package com.velvidex.base.business.base

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.velvidex.base.business.base.lifecycle.DefaultActivityLifecycleCallbacks
import com.velvidex.base.business.info.IAdInfo
import com.velvidex.base.business.info.IAppFunc
import com.velvidex.base.business.info.IAppInfo
import com.velvidex.base.business.utlis.MAppUseTimeUtils
import com.velvidex.base.library.tool.MEmulator
import com.velvidex.base.library.tool.MTime
import com.velvidex.base.library.tool.log.MLog
import com.velvidex.base.library.tool.performance.MBattery
import com.velvidex.base.library.tool.stat.MStat
import com.velvidex.base.library.tool.stat.MStatNew
import java.lang.ref.WeakReference

/**
 * 应用级别扩展类
 */
abstract class BaseApp : Application() {

    companion object {
        const val TAG = "BaseApp"

        /**
         * Starts true and is changed only by the observer's onStart and onStop, not by any
         * activity state.
         */
        var isAppForeground: Boolean = true
        lateinit var adInfo: IAdInfo
        lateinit var appInfo: IAppInfo
        lateinit var appFunc: IAppFunc
        lateinit var instance: BaseApp
        /**
         * JvmName is needed because the appInfo property already yields a JVM getAppInfo accessor;
         * the same holds for getInstance and instance.
         */
        @JvmName("appInfoOf") fun getAppInfo(): IAppInfo = appInfo
        @JvmName("instanceOf") fun getInstance(): BaseApp = instance
        var mPid: Int = -1

        fun isDebug(): Boolean {
            return appInfo.isDebug()
        }

        /**
         * The last activity seen in onActivityStarted, held weakly so it can be collected. Returns
         * null before any start or after collection, and is not cleared when that activity stops.
         */
        val topActivity: Activity?
            get() = topActivityWeak?.get()

        // 当前顶部activity
        private var topActivityWeak: WeakReference<Activity?>? = null

        /**
         * 记录app进入后台的时间戳
         */
        private var appEnterBackgroundTimestamp: Long = 0L

        /**
         * 记录app进入前台的时间戳，每次进入后台，都要和appEnterBackgroundTimestamp，做差
         */
        private var appEnterForegroundTimestamp: Long = 0L
    }

    abstract fun injectAppInfo(): IAppInfo
    abstract fun injectAdInfo(): IAdInfo
    abstract fun injectAppFunc(): IAppFunc

    /**
     * 重新启动
     * @param reason 重启原因
     */
    fun restart(reason: String) {
        MLog.d(TAG, "call restart: $reason")
        MStatNew.hitCallRestart(reason)
        // Runs on the main thread after 500 ms. The new task is started before killProcess, so the
        // relaunch is requested while the process is still alive.
        Handler(Looper.getMainLooper()).postDelayed({
            val intent = Intent()
            intent.setComponent(
                ComponentName(
                    packageName, "com.velvidex.app.MainActivity"
                )
            )
            intent.flags =
                (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            android.os.Process.killProcess(android.os.Process.myPid())
        }, 500)
    }

    override fun onCreate() {
        super.onCreate()
        // Order matters here. instance and the three info fields must be set before the observer
        // is built, since its init uses instance and its onStart uses adInfo.
        instance = this
        appInfo = injectAppInfo()
        adInfo = injectAdInfo()
        appFunc = injectAppFunc()
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())

        BaseSdk.initBeforePrivacy()
        MStat.initSensorSdk()
        // 检查模拟器
        MEmulator.check(instance)
        // 初始化当前的电池状态
        MBattery.registerReceiver(instance)

        // 周期上报app使用时长
        MAppUseTimeUtils.reportAppUseTimePeriodic()
    }

    inner class AppLifecycleObserver : DefaultActivityLifecycleCallbacks(),
        DefaultLifecycleObserver {

        /**
         * Registering here lets the same object receive both process lifecycle events and activity
         * callbacks.
         */
        init {
            instance.registerActivityLifecycleCallbacks(this)
        }

        /**
         * app进入前台调用
         */
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            isAppForeground = true
            // 记录app进入前台的时间
            appEnterForegroundTimestamp = MTime.elapsedRealtime
            // app在后台多久  = 当前进入前台的时间戳 - app进入后台的时间戳
            val appInBackgroundMs =
                if (appEnterBackgroundTimestamp == 0L) {
                    0L
                } else {
                    appEnterForegroundTimestamp - appEnterBackgroundTimestamp
                }
            MStatNew.hitAppForeground(appInBackgroundMs)
            MLog.d(TAG, "App进入前台 app在后台时长=$appInBackgroundMs")
            adInfo.showSplashHotActivityAd(appInBackgroundMs)
        }

        /**
         * app进入后台
         */
        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            isAppForeground = false
            // 记录app进入后台的时间戳
            appEnterBackgroundTimestamp = MTime.elapsedRealtime
            // Span since the last onStart. For example, onStart at 25,000 ms and onStop at 40,000
            // ms reports 15,000 ms.
            val appInForegroundMs = appEnterBackgroundTimestamp - appEnterForegroundTimestamp
            MStatNew.hitAppBackground(appInForegroundMs)
            MLog.d(TAG, "App退入后台 app在前台时长=$appInForegroundMs")
        }

        override fun onActivityStarted(activity: Activity) {
            super.onActivityStarted(activity)
            MLog.i(TAG, "顶部页面：" + activity::class.simpleName)
            topActivityWeak = WeakReference(activity)
        }
    }


}
