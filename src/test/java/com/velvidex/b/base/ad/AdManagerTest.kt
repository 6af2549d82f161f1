/*
 * Runs AdManager.initAdSdk against the mock server and checks both the setup it does at once and
 * the config load it schedules. It asserts the application, app id, product, cold boot flag and
 * host suffix set on AdSDK. It then advances one second of main looper time, finds the
 * /api/ad/config request, and waits for the coefficient it carries to reach CoefTool. Last, it
 * clears userProperty to show that adSdkIsValid restores an incomplete SDK.
 */
package com.velvidex.b.base.ad

import com.meltezo.adsdkgroup.AdSDK
import com.meltezo.adsdkgroup.SdkTestKit
import com.meltezo.adsdkgroup.TestServer
import com.meltezo.adsdkgroup.helper.Api
import com.meltezo.adsdkgroup.model.task.CoefTool
import com.velvidex.base.business.base.net.request.NetHost
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    @After
    fun tearDown() = TestServer.stop()

    @Test
    fun initAdSdk_initsSdkAndUser_thenLoadsConfigAfterOneSecond_andReinitsWhenIncomplete() {
        val server = SdkTestKit.start()
        SdkTestKit.configBody = """{"ecpmCoefficientConfig":{"1200":{"waterFallDiscountValue":0.25}}}"""
        AdManager.initAdSdk()
        val sdk = AdSDK.instance()
        assertSame(RuntimeEnvironment.getApplication(), sdk.application)
        assertEquals(1682, sdk.appId)
        assertEquals("xfxny2", sdk.userProperty.product)
        assertTrue(sdk.userProperty.isColdBoot)
        assertEquals(NetHost.currentHostSuffix, Api.hostSuffix)

        // The config load is posted with a one second delay, so the looper is advanced before
        // looking for the request.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        var config = server.takeRequest(5, TimeUnit.SECONDS)
        // Other requests may reach the server first, so they are skipped until the config request
        // turns up.
        while (config != null && !config.path!!.startsWith("/api/ad/config")) config = server.takeRequest(5, TimeUnit.SECONDS)
        assertEquals("1682", config!!.requestUrl!!.queryParameter("appId"))
        assertEquals("xfxny2", config.requestUrl!!.queryParameter("product"))
        assertEquals("1.1.1", config.requestUrl!!.queryParameter("appVersion"))
        val end = System.currentTimeMillis() + 5000
        // The config body is applied off the test thread, so the coefficient is polled for up to
        // five seconds.
        while (CoefTool.getCoef(1200) != 0.25 && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(0.25, CoefTool.getCoef(1200), 0.0)

        // userProperty is nulled through its private field. adSdkIsValid must still answer true
        // and leave a userProperty in place.
        AdSDK::class.java.getDeclaredField("userProperty").apply { isAccessible = true }.set(sdk, null)
        assertTrue(AdManager.adSdkIsValid())
        assertNotNull(sdk.userProperty)
    }
}
