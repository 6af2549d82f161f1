/*
 * Covers the hot-start splash. Leaving the app for longer than the group's hotTime and coming back
 * opens SplashHotActivity, which shows the ad in its container; a shorter absence opens nothing.
 * The first test drives the real process lifecycle through MainActivity and then the game's
 * AppActivity, and reads the AppBackground and AppForeground durations tracked by SensorsDataAPI.
 * The second test opens the splash directly with configs whose load cannot succeed.
 */
package com.velvidex.b.base.ad

import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.meltezo.adsdkgroup.SdkTestKit
import com.meltezo.adsdkgroup.TestServer
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velvidex.app.MainActivity
import com.velvidex.b.base.R
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.library.tool.MStore
import org.cocos2dx.javascript.AppActivity
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class SplashHotActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = TestServer.stop()

    /**
     * Takes the duration property of the most recent tracked event with that name.
     */
    private fun duration(event: String) = SensorsDataAPI.sharedInstance().tracked
        .last { it.getString("event") == event }.getJSONObject("properties").getLong("duration")

    private fun shown(a: SplashHotActivity) = a.requireViewById<FrameLayout>(R.id.splash_hot_container).childCount

    /** [finishing, views in the container] of a splash page opened with [config]. */
    private fun splash(config: String) = SdkTestKit.loadConfig(config).let {
        Robolectric.buildActivity(SplashHotActivity::class.java).setup().get().let { listOf(it.isFinishing, shown(it)) }
    }

    /** ProcessLifecycleOwner and AppInitializer are one per run: back to "nothing started yet". */
    private fun resetProcessLifecycle() {
        // Clearing AppInitializer's singleton lets the startup provider run its initializers
        // again. The lifecycle owner is set back to CREATED with zero counters and both sent flags
        // true, as if no activity had started.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val owner = ProcessLifecycleOwner.get()
        (owner.lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true).forEach { (k, v) ->
            ProcessLifecycleOwner::class.java.getDeclaredField(k).apply { isAccessible = true }.set(owner, v)
        }
    }

    @Test
    fun backAfterHotTime_withEnoughOpens_showsSplashAd_andFinishesWhenItCloses() {
        SensorsDataAPI.reset()
        AppCache.Group.data = AppCache.GroupData()
        val hotTime = AppCache.Group.data.hotTime
        SdkTestKit.start()
        MStore.putInt("key_open_app_times", 1) // an earlier open; this start counts the second
        resetProcessLifecycle()
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(2, MStore.getInt("key_open_app_times"))
        // The splash slot here is 1006664, a type 1006 entry with a non-empty posId.
        SdkTestKit.loadConfig("""{"adCfEcpmVoMap":{"1006664":[{"adType":1006,"posId":"sp1","adId":5,"ecpm":3.0}]}}""")

        // Stopping the only started activity begins the absence. Idling a second beyond hotTime
        // also covers the delayed process stop.
        main.pause().stop()
        ShadowLooper.idleMainLooper(1000 + hotTime, MILLISECONDS) // the process stop comes 700 ms after
        val game = Robolectric.buildActivity(AppActivity::class.java).setup()
        // The background duration runs from the activity stop to the delayed process stop, so it
        // falls between 700 and 1000 ms.
        assertTrue(duration("AppBackground") in 700L..1000L)
        assertTrue(duration("AppForeground") > hotTime)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SplashHotActivity::class.java.name, intent.component!!.className)
        val splash = Robolectric.buildActivity(SplashHotActivity::class.java, intent).setup()
        // The page is already finishing while its container holds one ad view.
        assertEquals(listOf(true, 1), listOf(splash.get().isFinishing, shown(splash.get())))
        shadowOf(app).clearNextStartedActivities() // observers of earlier tests' apps start it again

        // back after a short stay: no splash
        splash.pause().stop()
        game.pause().stop()
        // The process stop lands about 700 ms after the activities stop, so the measured absence
        // is roughly hotTime - 700. That is below hotTime, so no splash starts.
        ShadowLooper.idleMainLooper(hotTime, MILLISECONDS)
        game.restart()
        assertTrue(duration("AppForeground") < hotTime)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun splash_finishesWithoutAd_whenNoSlotOrTheLoadFails() {
        SdkTestKit.start()
        SdkTestKit.initSdk()
        // Position 1 is not the splash slot. The second config has the splash slot with an empty
        // posId, so its load fails. Both finish with an empty container.
        assertEquals(listOf(true, 0), splash("""{"adCfEcpmVoMap":{"1":[{"adType":1006,"posId":"sp1","adId":5}]}}"""))
        assertEquals(listOf(true, 0), splash("""{"adCfEcpmVoMap":{"1006664":[{"adType":1006,"posId":"","adId":5}]}}"""))
    }
}
