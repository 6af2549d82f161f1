/*
 * Checks that a restart sends a callRestart hit, then after exactly 500 ms on the main looper
 * opens the main activity as a fresh task and kills the current process. Robolectric's paused
 * looper lets the test step the clock, so nothing may start at 499 ms.
 */
package com.velvidex.base.business.base

import android.content.Intent
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velvidex.base.library.tool.MStore
import java.util.concurrent.TimeUnit.MILLISECONDS
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
class BaseAppTest {

    @Test
    fun restartHitsThenOpensMainActivityInNewTaskAfter500ms() {
        // Clears recorded hits so the search below sees only this restart's event.
        SensorsDataAPI.reset()
        // With the first-open flag false, MStat starts the analytics SDK and hits are flushed
        // instead of queued (see MStatTest).
        MStore.putBoolean("app_first_open", false)
        val app = BaseApp.instance
        app.restart("test reason")
        assertTrue(SensorsDataAPI.sharedInstance().flushed.any { it.getString("event") == "callRestart" })
        ShadowLooper.idleMainLooper(499, MILLISECONDS)
        assertNull(shadowOf(app).nextStartedActivity)
        ShadowLooper.idleMainLooper(1, MILLISECONDS)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("com.velvidex.app.MainActivity", intent.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags)
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
    }
}
