/*
 * Drives SdkAdLoader.loadVideo under Robolectric, with the SDK pointed at a MockWebServer, and
 * checks which network's reward video it serves. Each test publishes an ad config through
 * SdkTestKit.loadConfig and then calls load. load captures whichever of onAdLoad or onAdFail fires
 * into one result, so the tests rely on the callback firing before loadVideo returns. The first
 * test covers waterfall ranking by coefficient-adjusted ecpm and the ad cache. The second covers a
 * sigmob bid competing with the waterfall, and the win and loss notices it receives.
 */
package com.meltezo.adsdkgroup.loader

import android.app.Activity
import com.meltezo.adsdkgroup.SdkTestKit
import com.meltezo.adsdkgroup.TestServer
import com.meltezo.adsdkgroup.callback.AdCallBack
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig
import com.meltezo.adsdkgroup.model.cache.AdCacheManager
import com.meltezo.adsdkgroup.model.video.CAdVideoData
import com.meltezo.adsdkgroup.model.video.CAdVideoSigmobReward
import com.sigmob.windad.rewardVideo.WindRewardVideoAd
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkAdLoaderTest {
    private lateinit var server: MockWebServer

    @Before
    fun setUp() {
        server = SdkTestKit.start()
        SdkTestKit.initSdk()
        Robolectric.buildActivity(Activity::class.java).setup()
    }

    @After
    fun tearDown() = TestServer.stop()

    /**
     * Returns the loaded CAdVideoData or the failure message. It stays null if neither callback
     * ran synchronously, and the casts in the tests then throw.
     */
    private fun load(pos: Int): Any? {
        var result: Any? = null
        // requestPosId selects the adCfEcpmVoMap entry. The adPage and position 3 come back in the
        // served ad's config as adPage and hitAdPostion.
        val config = BaseAdRequestConfig.Builder().setRequestPosId(pos).setAdPage("pg").setPosition(3).build()
        SdkAdLoader.loadVideo(config, object : AdCallBack<CAdVideoData<*>>() {
            override fun onAdLoad(t: CAdVideoData<*>) { result = t }
            override fun onAdFail(msg: String) { result = msg }
        })
        return result
    }

    @Test
    fun loadVideo_servesBestCoefSlotThatLoads_thenTheCachedAd() {
        val slow = (1..20000).joinToString("") { ",\"x$it\":{}" } // CoefTool.init takes a while on these
        // The thousands of empty coefficient entries keep CoefTool.init busy, yet the load that
        // follows must already apply 1018's 0.5 discount.
        SdkTestKit.loadConfig("""{"adCfEcpmVoMap":{"207":[{"adType":1015,"posId":"tt","adId":1,"ecpm":5.0},
            {"adType":1008,"posId":"","adId":2,"ecpm":10.0},{"adType":1018,"posId":"ks","adId":3,"ecpm":8.0}],
            "208":[{"adType":1015,"posId":"","adId":1,"ecpm":5.0}]},
            "ecpmCoefficientConfig":{"1018":{"waterFallDiscountValue":0.5}$slow}}""")
        // the load right after the config is published: 1008 (10) fails on its empty slot id;
        // 1018 (8 * 0.5 = 4) ranks below 1015 (5)
        val ad = load(207) as CAdVideoData<*>
        assertEquals(1015, ad.adType)
        assertEquals("tt", ad.config.posId)
        assertEquals("pg", ad.config.adPage)
        assertEquals(3, ad.config.hitAdPostion)
        // coefEcpm is ecpm times the coefficient. 1015 has no coefficient entry, so 5.0 * 1 = 5.0.
        assertEquals(5.0, ad.config.coefEcpm, 0.0)
        // A second load for 207 returns the same instance, so it is served from AdCacheManager and
        // not from a new load.
        assertSame(ad, load(207))
        assertSame(ad, AdCacheManager.getInstance().get(207))
        // 208's only slot has an empty posId, so it fails with a message; 209 has no entry in the
        // map at all.
        assertTrue(load(208) is String)
        assertTrue(load(209) is String)
    }

    @Test
    fun loadVideo_sigmobBidWinsOrLosesOnCoefPrice_withFenNotices() {
        SdkTestKit.loadConfig("""{"adCfEcpmVoMap":{"210":[{"adType":1015,"posId":"tt","adId":1,"ecpm":5.0}],
            "211":[{"adType":1015,"posId":"tt","adId":1,"ecpm":5.0}]},
            "gdtBidPos":[{"posId":"sig","adType":1094,"adId":9}],
            "ecpmCoefficientConfig":{"1094":{"bidDiscountValue":0.5}}}""")
        WindRewardVideoAd.bidEcpm = "1200" // 12 yuan * 0.5 = 6 > 5
        val won = load(210) as CAdVideoData<*>
        assertTrue(won is CAdVideoSigmobReward)
        assertSame(won, AdCacheManager.getInstance().get(210))
        // The win notice carries the bid's own 1200 fen, and the best waterfall price, 1015's 5
        // yuan, as 500 fen.
        assertEquals(1200.0, WindRewardVideoAd.lastWinInfo["AUCTION_PRICE"] as Double, 0.001)
        assertEquals(500.0, WindRewardVideoAd.lastWinInfo["HIGHEST_LOSS_PRICE"] as Double, 0.001)

        WindRewardVideoAd.bidEcpm = "800" // 8 * 0.5 = 4 < 5
        val lost = load(211) as CAdVideoData<*>
        // At 4 the bid loses, and the waterfall's 1015 is served instead.
        assertEquals(1015, lost.adType)
        // the winner's 5 yuan in the bidder's terms: 5 / 0.5 = 10 yuan = 1000 fen
        assertEquals(1000.0, WindRewardVideoAd.lastLossInfo["AUCTION_PRICE"] as Double, 0.001)
        assertEquals("csj", WindRewardVideoAd.lastLossInfo["ADN_ID"])
        // Reporting is asynchronous, so the server's hits are polled until segbid_rsp has arrived
        // with two distinct ad_page values, one from the won bid and one from the lost one.
        val pages = HashSet<String>()
        SdkTestKit.hitsUntil(server) {
            if (it.optString("ad_action") == "segbid_rsp") pages.add(it.getString("ad_page"))
            pages.size == 2
        }
        assertEquals(setOf("sucSuc", "failSuc"), pages)
    }
}
