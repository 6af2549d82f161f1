/*
 * Shows the sign-in page and logs an enter-login hit on create. The WeChat and guest buttons each
 * log their own click hit, then pass onSignIn to SignIn. When SignIn calls back, the user id and
 * access key are written to AppCache, and the game page opens. A non-blank key makes isLogin true.
 * The guest button is hidden unless appInfo allows it.
 */
package com.velvidex.base.business.enter.after.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.velvidex.base.R
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.library.tool.stat.MStat
import com.velvidex.base.library.tool.stat.MStatEvent
import signin.SignIn

/** The login page: WeChat sign-in, and guest sign-in where the app allows it. */
class LoginActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_login)
        MStat.hit(MStatEvent.ENTER_LOGIN).send()
        findViewById<View>(R.id.base_login_wechat)!!.setOnClickListener {
            MStat.hit(MStatEvent.LoginAction.CLICK_WECHAT_LOGIN).send()
            SignIn.weChat(::onSignIn)
        }
        val guest = findViewById<View>(R.id.base_login_guest)!!
        // GONE takes the guest button out of the layout as well as hiding it.
        guest.visibility = if (BaseApp.appInfo.showGuestLoginButton()) View.VISIBLE else View.GONE
        guest.setOnClickListener {
            MStat.hit(MStatEvent.LoginAction.CLICK_GUEST_LOGIN).send()
            SignIn.guest(::onSignIn)
        }
    }

    private fun onSignIn(userId: String, accessKey: String) {
        // Both values are stored before openGamePage, so anything that reads AppCache during that
        // call sees the new user. The login page is not finished here.
        AppCache.User.userId = userId
        AppCache.User.accesskey = accessKey
        BaseApp.appFunc.openGamePage(this)
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
    }
}
