package com.meltezo.adsdkgroup

import android.app.NotificationManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.kwad.sdk.api.KsAdSDK
import com.meltezo.adsdkgroup.helper.Pref
import com.qq.e.comm.managers.GDTAdSdk
import org.junit.Assert.*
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
        AdSDK.instance().init(app, "ak", 1682, "app", true)
        Pref.edit().clear().commit()
        TTAdSdk.appId = null; KsAdSDK.appId = null; GDTAdSdk.appId = null
    }

    @Test
    fun init_makesRewardChannel_andNetworkIdsPreferServerIds() {
        val channel = app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("reward")
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        AdSDK.instance().setKsAppId("ks1")
        AdSDK.instance().setTtAppId("tt1")
        AdSDK.instance().setGdtAppId("gdt1")
        assertEquals(listOf("ks1", "tt1", "gdt1"), listOf(KsAdSDK.appId, TTAdSdk.appId, GDTAdSdk.appId))

        Pref.edit().putString("APPID_KS", "ksS").putString("APPID_TT", "ttS").putString("APPID_GDT", "gdtS").commit()
        AdSDK.instance().setKsAppId("ks1")
        AdSDK.instance().setTtAppId("tt1")
        AdSDK.instance().setGdtAppId("gdt1")
        assertEquals(listOf("ksS", "ttS", "gdtS"), listOf(KsAdSDK.appId, TTAdSdk.appId, GDTAdSdk.appId))
    }

    @Test
    fun closedKsAndGdt_areNotInitialised() {
        Pref.edit().putBoolean("IS_OPEN_KS", false).putBoolean("IS_OPEN_GDT", false).commit()
        AdSDK.instance().setKsAppId("ks1")
        AdSDK.instance().setGdtAppId("gdt1")
        assertNull(KsAdSDK.appId)
        assertNull(GDTAdSdk.appId)
    }
}
