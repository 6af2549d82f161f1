/*
 * Follows a cold start: the Application and its three BaseApp implementations, the startup
 * initializers, then MainActivity twice. Without an access key, MainActivity opens the login page
 * and finishes. It also marks the first open as done and initializes AdSDK with the application
 * and an oaid derived from ANDROID_ID. Once AppCache.User.accesskey is set, it opens the game
 * activity instead.
 */
package com.velvidex.app

import android.provider.Settings
import androidx.startup.InitializationProvider
import com.meltezo.adsdkgroup.AdSDK
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.enter.after.login.LoginActivity
import com.velvidex.base.library.tool.MStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startOpensLoginPageThenGamePageOnceSignedIn() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertTrue(BaseApp.appInfo is AppInfoImpl && BaseApp.adInfo is AdInfoImpl && BaseApp.appFunc is AppFuncImpl)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // ANDROID_ID is set before MainActivity is built so the oaid can be checked against the
        // name-based UUID of the bytes of "a1".
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1")

        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(first.isFinishing)
        assertFalse(MStore.getBoolean("app_first_open", true))
        assertSame(app, AdSDK.instance().application)
        assertEquals(UUID.nameUUIDFromBytes("a1".toByteArray()).toString(), AdSDK.instance().userProperty.oaid)

        AppCache.User.accesskey = "key"
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("org.cocos2dx.javascript.AppActivity", shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(second.isFinishing)
    }
}
