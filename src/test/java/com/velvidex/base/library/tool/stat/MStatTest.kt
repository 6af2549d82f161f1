/*
 * Checks MStat hit building and how the analytics SDK starts. Hits made before start are queued,
 * and the SDK stays unconfigured until the first-open flag is false. On start it uses the stat
 * host, a 10-second flush interval and a bulk size of 50, and it adds user, product and SDK
 * version to queued hits. The file also checks that each MStatNew method sends one named event
 * with its argument under a fixed key.
 */
package com.velvidex.base.library.tool.stat

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velvidex.base.business.base.net.request.NetHost
import com.velvidex.base.library.tool.MStore
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MStatTest {

    @Before
    fun resetSdk() = SensorsDataAPI.reset()

    private fun props(list: List<JSONObject>, event: String): JSONObject? =
        list.lastOrNull { it.getString("event") == event }?.getJSONObject("properties")

    @Test
    fun hitsQueueBeforeTheSdkStartsAndGoOutWithDefaultsOnInit() {
        MStat.hit("QueuedHit").put("k", "v").send()
        MStat.initSensorSdk()
        // While app_first_open is unset, init leaves the SDK unconfigured, so the earlier hit
        // stays queued.
        assertNull(SensorsDataAPI.getConfigOptions())

        MStore.putBoolean("app_first_open", false)
        MStat.initSensorSdk()
        val options = SensorsDataAPI.getConfigOptions()
        assertEquals(listOf(NetHost.hostStat(), 10_000, 50), listOf(options.serverUrl, options.flushInterval, options.flushBulkSize))
        val sdk = SensorsDataAPI.sharedInstance()
        val queued = props(sdk.tracked, "QueuedHit")!!
        // The queued hit keeps its own k and gains defaults: userId "0", the product and the SDK
        // version.
        assertEquals(listOf("v", "0", "xfxny2", "2.0.6.2.2.8"),
            listOf("k", "userId", "product", "sdk_version").map { queued.getString(it) })

        // A default send flushes at once, and that flush also carries the queued hit; send(false)
        // only tracks, so LaterHit stays out of flushed.
        MStat.hit("NowHit").send()
        assertNotNull(props(sdk.flushed, "QueuedHit"))
        MStat.hit("LaterHit").send(false)
        assertNull(props(sdk.flushed, "LaterHit"))
    }

    @Test
    fun mStatNewSendsOneEventPerMethod() {
        MStore.putBoolean("app_first_open", false)
        MStatNew.hitOpenA()
        MStatNew.hitCallRestart("r")
        MStatNew.hitAppForeground(1500L)
        MStatNew.hitAppBackground(2500L)
        MStatNew.hitOtherError("err")
        MStatNew.hitAdLoadStep("step")
        val sent = SensorsDataAPI.sharedInstance().flushed
        assertNotNull(props(sent, MStatEvent.OPEN_A))
        listOf("callRestart" to "reason=r", "AppForeground" to "duration=1500", "AppBackground" to "duration=2500",
            "OtherError" to "msg=err", "AdLoadStep" to "msg=step").forEach { (event, field) ->
            val (key, value) = field.split("=")
            assertEquals(event, value, props(sent, event)!!.getString(key))
        }

        // With only type and step given, msg, pos_id and ad_type are left out entirely rather than
        // sent empty.
        MStatNew.hitAdLoadStatistics(1, 5)
        val short = props(sent, MStatEvent.AD_LOAD_STATISTICS)!!
        assertFalse(short.getInt("step") != 5 || short.has("msg") || short.has("pos_id") || short.has("ad_type"))
        MStatNew.hitAdLoadStatistics(1, 4, "shown", "p1", "1015")
        val full = props(sent, MStatEvent.AD_LOAD_STATISTICS)!!
        assertEquals(listOf(1, 4, "shown", "p1", "1015"), listOf("type", "step", "msg", "pos_id", "ad_type").map { full.get(it) })
    }
}
