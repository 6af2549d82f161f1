package com.velvidex.app

import android.app.Activity
import android.os.Bundle
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.base.OaidProcessCallback
import com.velvidex.base.library.tool.MDevice
import com.velvidex.base.library.tool.MStore
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The launcher: fetches the OAID, starts the ad SDK, then opens the login page or, for a signed-in
 * user, the game.
 */
class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first open is over: MStat starts the analytics SDK from now on.
        MStore.putBoolean("app_first_open", false)
        // The ad SDK's user property carries the OAID, so the fetch comes first.
        MainScope().launch {
            // Suspends until the callback resumes the coroutine. If it never resumes, the ad SDK
            // never starts and no page opens.
            suspendCoroutine<Boolean> { MDevice.fetchOaid(OaidProcessCallback(it)) }
            // Runs on the main thread, because MainScope dispatches there.
            BaseApp.appFunc.initAdSdk()
            if (!BaseApp.appInfo.isLogin()) {
                BaseApp.appFunc.openLoginActivity(this@MainActivity)
                finish()
            } else {
                BaseApp.appFunc.openGamePage(this@MainActivity)
            }
        }
    }
}
