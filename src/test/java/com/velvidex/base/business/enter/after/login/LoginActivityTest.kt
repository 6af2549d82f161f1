/*
 * Opens the login page with guest sign-in allowed or not, using an IAppInfo that delegates to
 * AppInfoImpl. It checks which buttons show and which hits are sent. It also checks that a click
 * logs the user in and that the guest path starts the game activity and closes the page.
 */
package com.velvidex.base.business.enter.after.login

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velvidex.app.AppInfoImpl
import com.velvidex.base.R
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.info.IAppInfo
import com.velvidex.base.library.tool.MStore
import com.velvidex.base.library.tool.stat.MStatEvent
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /**
     * Lists the event names flushed so far; open resets them, so each test sees only its own.
     */
    private fun events() = SensorsDataAPI.sharedInstance().flushed.map { it.getString("event") }

    /**
     * The first-open flag must be false so the analytics SDK starts and flushes hits instead of
     * queuing them.
     */
    private fun open(guestAllowed: Boolean): LoginActivity {
        SensorsDataAPI.reset()
        MStore.putBoolean("app_first_open", false)
        BaseApp.appInfo = object : IAppInfo by AppInfoImpl() {
            override fun showGuestLoginButton() = guestAllowed
        }
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    @Test
    fun guestSignInKeepsTheUserAndOpensTheGame() {
        val page = open(guestAllowed = true)
        assertTrue(MStatEvent.ENTER_LOGIN in events())
        page.findViewById<View>(R.id.base_login_guest)!!.performClick()

        assertTrue(MStatEvent.LoginAction.CLICK_GUEST_LOGIN in events())
        assertTrue(AppCache.User.isLogin())
        // A guest account must get a user id other than "0" and a stored, non-blank access key.
        assertTrue(AppCache.User.getUserId() != "0" && MStore.getString("key_access_key").isNotBlank())
        assertEquals("org.cocos2dx.javascript.AppActivity", shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
    }

    @Test
    fun guestButtonHiddenUnlessAllowedAndWeChatSignsIn() {
        val page = open(guestAllowed = false)
        // When guest sign-in is not allowed, the button is GONE rather than hidden, so it takes no
        // layout space.
        assertEquals(View.GONE, page.findViewById<View>(R.id.base_login_guest)!!.visibility)
        // In this setup a WeChat click is expected to log in directly and close the page.
        page.findViewById<View>(R.id.base_login_wechat)!!.performClick()
        assertTrue(MStatEvent.LoginAction.CLICK_WECHAT_LOGIN in events())
        assertTrue(AppCache.User.isLogin() && page.isFinishing)
    }
}
