/*
 * Checks AdSDK setup. init must create a high-importance "reward" notification channel, and the
 * set*AppId calls must hand ids to the three network SDKs. Ids from the served ad config replace
 * the passed ones, and networks the config closes stay uninitialised. setUp starts the test
 * server, initialises the SDK, clears Pref and resets each SDK's appId, so each test sees only its
 * own calls.
 */
package com.meltezo.adsdkgroup

import android.app.NotificationManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.kwad.sdk.api.KsAdSDK
import com.meltezo.adsdkgroup.helper.Pref
import com.qq.e.comm.managers.GDTAdSdk
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdSDKInitTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        SdkTestKit.start()
        AdSDK.instance().init(app, "ak", 1682, "app", true)
        // Pref is cleared after init, so whatever init or earlier tests stored there is gone
        // before each test.
        Pref.edit().clear().commit()
        TTAdSdk.appId = null; KsAdSDK.appId = null; GDTAdSdk.appId = null
    }

    @After
    fun tearDown() = TestServer.stop()

    @Test
    fun init_makesRewardChannel_andNetworkIdsPreferServedIds() {
        val channel = app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("reward")
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        AdSDK.instance().setKsAppId("ks1")
        AdSDK.instance().setTtAppId("tt1")
        AdSDK.instance().setGdtAppId("gdt1")
        assertEquals(listOf("ks1", "tt1", "gdt1"), listOf(KsAdSDK.appId, TTAdSdk.appId, GDTAdSdk.appId))

        // loadConfig waits until the new config is published, so the set calls after it must use
        // the served ids.
        SdkTestKit.loadConfig("""{"ksAppId":"ksS","ttAppId":"ttS","gdtAppId":"gdtS"}""") // the next start:
        AdSDK.instance().setKsAppId("ks1")
        AdSDK.instance().setTtAppId("tt1")
        AdSDK.instance().setGdtAppId("gdt1")
        assertEquals(listOf("ksS", "ttS", "gdtS"), listOf(KsAdSDK.appId, TTAdSdk.appId, GDTAdSdk.appId))
    }

    @Test
    fun ksAndGdtClosedByTheServer_areNotInitialised() {
        // With isOpenKs and isOpenGdt false, the set calls must skip those SDKs, leaving their
        // appId null.
        SdkTestKit.loadConfig("""{"isOpenKs":false,"isOpenGdt":false}""")
        AdSDK.instance().setKsAppId("ks1")
        AdSDK.instance().setGdtAppId("gdt1")
        assertNull(KsAdSDK.appId)
        assertNull(GDTAdSdk.appId)
    }
}
