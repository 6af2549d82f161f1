/*
 * Starts the app cold with no Android ID and checks that a failed OAID lookup does not stop
 * startup from reaching the login page. It also checks that a GET_OAID_FAILED hit is tracked once
 * the analytics SDK starts.
 */
package com.velvidex.base.business.base

import android.provider.Settings
import androidx.startup.InitializationProvider
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velvidex.app.MainActivity
import com.velvidex.base.business.enter.after.login.LoginActivity
import com.velvidex.base.library.tool.stat.MStat
import com.velvidex.base.library.tool.stat.MStatEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OaidProcessCallbackTest {
    @Test
    fun aFailedOaidFetch_sendsItsHit_andTheStartGoesOnToTheLoginPage() {
        val app = RuntimeEnvironment.getApplication()
        // Clears the Android ID before startup; with it gone the test expects the OAID fetch to
        // fail.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, null)
        SensorsDataAPI.reset()
        // Runs the androidx.startup initializers, as the manifest provider does on a real launch,
        // before the activity is created.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The failure hit is checked only after this init, so it must survive being queued and
        // then appear among tracked events.
        MStat.initSensorSdk()
        assertTrue(SensorsDataAPI.sharedInstance().tracked.any { it.getString("event") == MStatEvent.GET_OAID_FAILED })
    }
}
