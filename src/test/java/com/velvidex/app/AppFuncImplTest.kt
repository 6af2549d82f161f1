/*
 * Exercises the app's BaseApp.appFunc: page navigation from a caller activity, the clip-data
 * request to the ad config endpoint, and the hit black list. Navigation is observed through the
 * caller's shadow, whose nextStartedActivity hands out one started intent at a time.
 */
package com.velvidex.app

import android.app.Activity
import com.meltezo.adsdkgroup.TestServer
import com.meltezo.adsdkgroup.hit.HitProperty
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.library.tool.MStore
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppFuncImplTest {

    private fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun pagesOpenAndTheAPageWithoutLibAKeepsTheCaller() {
        SensorsDataAPI.reset()
        MStore.putBoolean("app_first_open", false)
        val caller = activity()
        BaseApp.appFunc.openLoginActivity(caller)
        assertEquals("com.velvidex.base.business.enter.after.login.LoginActivity",
            shadowOf(caller).nextStartedActivity.component!!.className)
        // Here openAPage only tracks an OpenAPage event. Nothing is started and the caller stays
        // open.
        BaseApp.appFunc.openAPage(caller)
        assertTrue(SensorsDataAPI.sharedInstance().flushed.any { it.getString("event") == "OpenAPage" })
        assertFalse(shadowOf(caller).nextStartedActivity != null || caller.isFinishing)

        // openGamePage starts the cocos AppActivity and finishes the caller.
        BaseApp.appFunc.openGamePage(caller)
        assertEquals("org.cocos2dx.javascript.AppActivity", shadowOf(caller).nextStartedActivity.component!!.className)
        assertTrue(caller.isFinishing)
    }

    @Test
    fun clipDataAsksTheSdkServerForTheAdConfig() {
        val server = TestServer.start()
        try {
            // An empty JSON body answers the config request, so initClipAppData gets a response to
            // read.
            server.enqueue(MockResponse().setBody("{}"))
            BaseApp.appFunc.initClipAppData()
            // takeRequest waits up to five seconds and returns null on timeout, which makes the !!
            // throw.
            assertEquals("/api/ad/config", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
        } finally {
            TestServer.stop()
        }
    }

    @Test
    fun actionBlackListIsReplacedNotMerged() {
        // The entry added before the call must be gone afterwards, proving the list is cleared
        // before the new entries go in.
        HitProperty.BLACK_LIST.add("old")
        BaseApp.appFunc.setAdActionBlackList(mutableListOf("a", "b"))
        assertEquals(listOf("a", "b"), HitProperty.BLACK_LIST)
    }
}
