/*
 * Tests AdSDK's user property update, log switch, COS failure hit and release against a
 * MockWebServer that records hits. upDateUserProperty must send an upload_permission_config hit
 * carrying the product, and it sets the first-exposure flags only on cold boot. setEnableLog must
 * gate both ALog and DLog. cosFailData must send a cosEr hit unless that action is blacklisted,
 * and release must empty AdCache. tearDown clears the blacklist and restores the client, so the
 * tests stay independent.
 */
package com.meltezo.adsdkgroup

import android.provider.Settings
import com.meltezo.adsdkgroup.helper.ALog
import com.meltezo.adsdkgroup.helper.AdCache
import com.meltezo.adsdkgroup.hit.HitProperty
import com.meltezo.adsdkgroup.hit.UserProperty
import com.meltezo.adsdkgroup.model.AdEntity
import com.meltezo.base.sdk.log.DLog
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdSDKTest {
    @After
    fun tearDown() {
        HitProperty.BLACK_LIST.clear()
        TestServer.stop()
    }

    @Test
    fun upDateUserProperty_setsColdBootFlagsOnlyOnColdBoot_andReportsPermissions() {
        val server = SdkTestKit.start()
        val app = RuntimeEnvironment.getApplication()
        AdSDK.instance().init(app, "ak", 1682, "app", true)
        // The flag is cleared by hand, so the warm update can be seen not to set it.
        AdSDK.isFirstExposure_video = false
        AdSDK.instance().upDateUserProperty(UserProperty.Builder().setProduct("warm").build())
        assertFalse(AdSDK.isFirstExposure_video)
        // hitsUntil collects hits up to the one with product "warm", so the last element is that
        // hit.
        val warm = SdkTestKit.hitsUntil(server) { it.optString("product") == "warm" }.last()
        assertEquals("upload_permission_config", warm.getString("ad_action"))
        assertFalse(warm.getBoolean("element_uri"))
        assertTrue(warm.has("element_name") && warm.has("element_page") && warm.has("ad_page"))
        // A null property still sends the permission hit, but without a product field.
        AdSDK.instance().upDateUserProperty(null)
        assertFalse(SdkTestKit.hitsUntil(server) { it.optString("ad_action") == "upload_permission_config" }.last().has("product"))

        // With adb enabled, the cold-boot hit must report element_uri true, where the warm one
        // reported false.
        Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 1)
        AdSDK.instance().upDateUserProperty(UserProperty.Builder().setProduct("cold").setIsColdBoot(true).build())
        assertTrue(AdSDK.isFirstExposure_video && AdSDK.isFirstCacheLoad_image && AdSDK.isFirstConfigCacheLoad_splash)
        assertTrue(SdkTestKit.hitsUntil(server) { it.optString("product") == "cold" }.last().getBoolean("element_uri"))
    }

    @Test
    fun setEnableLog_switchesALogAndDLog() {
        AdSDK.instance().setEnableLog(true)
        ALog.d("a-on")
        // ALog joins its arguments, so "obj" and 1 are logged as "obj1" under the tag "adSdk".
        ALog.d("obj", 1)
        DLog.d("d-on")
        AdSDK.instance().setEnableLog(false)
        ALog.d("a-off")
        DLog.d("d-off")
        val msgs = ShadowLog.getLogs().map { it.msg }
        assertTrue(msgs.containsAll(listOf("a-on", "d-on")))
        assertEquals("adSdk", ShadowLog.getLogs().single { it.msg == "obj1" }.tag)
        // After logging is switched off, neither logger writes.
        assertFalse(msgs.contains("a-off") || msgs.contains("d-off"))
    }

    @Test
    fun cosFailData_sendsItsHit_unlessBlackListed() {
        val server = SdkTestKit.start()
        SdkTestKit.initSdk("cos")
        // Blacklisting "cosEr" must keep the first hit from being sent at all.
        HitProperty.BLACK_LIST.add("cosEr")
        AdSDK.cosFailData("blocked", "E0")
        HitProperty.BLACK_LIST.clear()
        AdSDK.cosFailData("slot1", "E1")
        // Waits for the slot1 hit, where extend1 holds the slot and extend2 the error code.
        val hits = SdkTestKit.hitsUntil(server) { it.optString("extend1") == "slot1" }
        assertEquals(listOf("cos", "E1"), hits.last().let { listOf(it.getString("product"), it.getString("extend2")) })
        assertEquals("cosEr", hits.last().getString("ad_action"))
        // None of the collected hits may be the blocked one.
        assertTrue(hits.none { it.optString("extend1") == "blocked" })
    }

    @Test
    fun release_clearsAdCache() {
        AdCache.getInstance().addAdEntityByPosId("p", AdEntity())
        AdSDK.instance().release()
        assertNull(AdCache.getInstance().getAdEntityByPosId("p"))
    }
}
