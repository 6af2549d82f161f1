package com.meltezo.adsdkgroup

import com.meltezo.adsdkgroup.config.AdConfigData
import com.meltezo.adsdkgroup.hit.UserProperty
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Test server that answers the config endpoint with [configBody] and everything else with "{}". */
object SdkTestKit {
    /**
     * Volatile: the dispatcher reads it on the server's thread.
     */
    @Volatile var configBody = "{}"

    fun start(): MockWebServer = TestServer.start().also {
        it.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody(if (request.path!!.startsWith("/api/ad/config")) configBody else "{}")
        }
    }

    fun initSdk(product: String = "p1") {
        AdSDK.instance().init(RuntimeEnvironment.getApplication(), "ak", 1682, "app", true)
        AdSDK.instance().upDateUserProperty(UserProperty.Builder().setProduct(product).setUserid(7).build())
    }

    /** Serves [json] as the ad config through AdConfigData and returns the moment it is published. */
    fun loadConfig(json: String) {
        configBody = json
        // Publication is detected as a new config object, not as a change inside the old one.
        val old = AdConfigData.getInstance().config
        AdConfigData.getInstance().initConfig(false)
        val end = System.currentTimeMillis() + 5000
        // After 5 s it returns quietly, leaving the old config in place.
        while (AdConfigData.getInstance().config === old && System.currentTimeMillis() < end) Thread.onSpinWait()
    }

    /** Runs the main looper until [done] (5 s at most): the answers handed to the main thread. */
    fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper()
        // False when the time ran out.
        return done()
    }

    /** The hits received until one matches [last] (5 s at most per request). */
    fun hitsUntil(server: MockWebServer, last: (JSONObject) -> Boolean): List<JSONObject> {
        val hits = ArrayList<JSONObject>()
        while (true) {
            // takeRequest consumes requests, so each call starts after those an earlier call read;
            // a 5 s gap ends the list unmatched.
            val r = server.takeRequest(5, TimeUnit.SECONDS) ?: return hits
            // Non-hit requests, such as config, are skipped.
            if (!r.path!!.startsWith("/api/hit")) continue
            hits.add(JSONObject(r.body.readUtf8()))
            if (last(hits.last())) return hits
        }
    }
}
