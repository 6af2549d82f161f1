/*
 * Tests the ad type 1301 reward video, served from the /api/ad/innerlock endpoint. A load picks
 * one video from the served list, and a second load requests again and picks a different one.
 * Showing starts DiyLockAdVideoActivity, which plays that URL and fires the listener events once
 * playback completes. serve points the SDK's client at a server answering that endpoint with a
 * given status and body, and load waits on the main looper for either the ad or the failure
 * message.
 */
package com.meltezo.adsdkgroup.innerdiylock

import android.app.Activity
import android.widget.VideoView
import com.meltezo.adsdkgroup.AdSDK
import com.meltezo.adsdkgroup.SdkTestKit
import com.meltezo.adsdkgroup.TestServer
import com.meltezo.adsdkgroup.callback.AdCallBack
import com.meltezo.adsdkgroup.callback.RewardVideoAdListener
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig
import com.meltezo.adsdkgroup.innerdiylock.player.DiyLockAdVideoActivity
import com.meltezo.adsdkgroup.model.video.CAdVideoData
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class InnerDiyLockAdTest {
    private val act = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val urls = listOf("http://v/a.mp4", "http://v/b.mp4", "http://v/c.mp4")

    @After
    fun tearDown() = TestServer.stop()

    /**
     * Every other path gets "{}", so only the innerlock answer is under test.
     */
    private fun serve(code: Int, body: String) = TestServer.start().also {
        it.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/api/ad/innerlock")) MockResponse().setResponseCode(code).setBody(body)
                else MockResponse().setBody("{}")
        }
    }

    private fun load(): Any? {
        var result: Any? = null
        val config = BaseAdRequestConfig.Builder().build().apply { adType = 1301; posId = "lock" }
        AdSDK.instance().loadRewardVideo(act, config, object : AdCallBack<CAdVideoData<*>>() {
            override fun onAdLoad(t: CAdVideoData<*>) { result = t }
            override fun onAdFail(msg: String) { result = msg }
        })
        // The answer arrives through the main looper, so the looper has to be idled rather than
        // the result read at once.
        assertTrue(SdkTestKit.idleUntil { result != null })
        return result
    }

    @Test
    fun load_givesAnAdOfTheList_andShowPlaysItWithItsEvents() {
        val server = serve(200, """{"result":{"rewardVideoAds":[${urls.joinToString { "{\"videoUrl\":\"$it\"}" }}]}}""")
        val ad = load() as CAdVideoData<*>
        val url = (ad.adEntity as InnerLockRewardVideoAd).lockAreaAd.videoUrl
        assertTrue(url in urls)
        val again = (load() as CAdVideoData<*>).adEntity as InnerLockRewardVideoAd
        // The second ad must use a URL different from the first.
        assertTrue(again.lockAreaAd.videoUrl in urls - url)
        // Each load made its own innerlock request, so exactly two of all the recorded requests
        // went there.
        assertEquals(2, (1..server.requestCount).count { server.takeRequest().path!!.startsWith("/api/ad/innerlock") })

        val events = ArrayList<String>()
        // A proxy records the name of every listener method called, whatever its arguments.
        ad.rewardAdListener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RewardVideoAdListener::class.java)) { _, m, _ ->
            events += m.name; null
        } as RewardVideoAdListener
        ad.showAd(act)
        val intent = shadowOf(act).nextStartedActivity
        assertEquals(DiyLockAdVideoActivity::class.java.name, intent.component!!.className)
        val player = Robolectric.buildActivity(DiyLockAdVideoActivity::class.java, intent).setup().get()
        val video = player.findViewById<VideoView>(com.velvidex.base.R.id.diy_lock_video)
        assertEquals(url, shadowOf(video).videoURIString)
        // After completion, the list must read show, reward, complete and close, and the player
        // must be finishing.
        shadowOf(video).onCompletionListener.onCompletion(null)
        assertEquals(listOf("onAdShow", "onReward", "onVideoComplete", "onAdClose"), events)
        assertTrue(player.isFinishing)
    }

    @Test
    fun emptyListAndFailedRequest_reachOnError() {
        serve(200, """{"result":{"rewardVideoAds":[]}}""")
        // Failures reach onAdFail as code -1 joined by a colon to the reason: first for an empty
        // list, then for a 500 answer.
        assertEquals("-1:http rewardVideoAds empty", load())
        serve(500, "")
        assertEquals("-1:http onFailure", load())
    }
}
