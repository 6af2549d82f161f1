package com.velvidex.app

import android.app.Activity
import android.os.Bundle
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.library.tool.MStore

/**
 * The launcher: starts the ad SDK, then opens the login page or, for a signed-in user, the game.
 */
class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first open is over: MStat starts the analytics SDK from now on.
        MStore.putBoolean("app_first_open", false)
        BaseApp.appFunc.initAdSdk()
        if (!BaseApp.appInfo.isLogin()) {
            BaseApp.appFunc.openLoginActivity(this)
            finish()
        } else {
            BaseApp.appFunc.openGamePage(this)
        }
    }
}
