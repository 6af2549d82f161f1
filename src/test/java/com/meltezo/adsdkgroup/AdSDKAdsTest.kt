/*
 * Robolectric tests of AdSDK's loading by ad type. Feed and insert requests must produce the exact
 * model class tied to each type. Splash ads must render into a container and report their events.
 * Reward and full-screen videos must load, show with a fixed listener sequence and leave the
 * cache. Each case also checks that an empty slot id fails. Results are read right after each
 * call, so these tests depend on the callbacks firing synchronously.
 */
package com.meltezo.adsdkgroup

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.meltezo.adsdkgroup.callback.AdCallBack
import com.meltezo.adsdkgroup.callback.AdEventListener
import com.meltezo.adsdkgroup.callback.RewardVideoAdListener
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig
import com.meltezo.adsdkgroup.model.CAdData
import com.meltezo.adsdkgroup.model.CAdDataGdtTemplate
import com.meltezo.adsdkgroup.model.CAdDataTTInteraction
import com.meltezo.adsdkgroup.model.Insert.CAdDataBDInsert
import com.meltezo.adsdkgroup.model.Insert.CAdDataKSInterstitical
import com.meltezo.adsdkgroup.model.banner.CAdDataGdtBanner
import com.meltezo.adsdkgroup.model.banner.CAdDataTTBanner
import com.meltezo.adsdkgroup.model.cache.AdCacheManager
import com.meltezo.adsdkgroup.model.splash.CAdSplashData
import com.meltezo.adsdkgroup.model.video.CAdVideoData
import com.qq.e.ads.rewardvideo.RewardVideoAD
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdSDKAdsTest {
    private val act = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val sdk = AdSDK.instance()

    /**
     * Keeps whichever of the ad or the failure message arrived, for the test to read right after
     * the call.
     */
    class Rec<T> : AdCallBack<T>() {
        var ad: T? = null
        var fail: String? = null
        override fun onAdLoad(t: T) { ad = t }
        override fun onAdFail(msg: String?) { fail = msg }
    }

    /**
     * requestPosId is set to the type number itself; for example, cfg(1067) gives adType 1067,
     * posId "slot" and requestPosId 1067.
     */
    private fun cfg(type: Int, pos: String = "slot") = BaseAdRequestConfig.Builder().build().apply { adType = type; posId = pos; requestPosId = type }

    private fun feed(type: Int, pos: String = "slot", a: Activity? = act) = Rec<CAdData>().also { sdk.request(a, cfg(type, pos), it) }

    @Test
    fun request_routesEachFeedAndInsertType() {
        // Each type number maps to the class the loaded ad must have exactly; 1087, 1187 and 10871
        // all give CAdDataKSInterstitical.
        val expected = mapOf(1067 to CAdDataTTBanner::class, 1068 to CAdDataGdtBanner::class, 1057 to CAdDataGdtTemplate::class,
            1014 to CAdData::class, 1081 to CAdDataTTInteraction::class, 1087 to CAdDataKSInterstitical::class,
            1187 to CAdDataKSInterstitical::class, 10871 to CAdDataKSInterstitical::class, 1101 to CAdDataBDInsert::class)
        for ((type, cls) in expected) {
            assertEquals(cls.java, feed(type).ad!!.javaClass)
            // The same type with an empty slot id must fail.
            assertNotNull(feed(type, "").fail)
        }
        // An unlisted type and a null activity must fail through the callback, while a null config
        // throws instead.
        assertNotNull(feed(1999).fail)
        assertNotNull(feed(1067, a = null).fail)
        assertThrows(NullPointerException::class.java) { sdk.request(act, null, Rec()) }
    }

    @Test
    fun loadSplash_showsIntoContainerWithItsEvents() {
        // Each splash type is paired with the event that must follow show: 1001 ends with
        // timeOver, and 1006 and 1071 end with close.
        for ((type, end) in listOf(1001 to "timeOver", 1006 to "close", 1071 to "close")) {
            val rec = Rec<CAdSplashData>().also { sdk.loadSplash(act, cfg(type), it) }
            val box = FrameLayout(act)
            val events = ArrayList<String>()
            rec.ad!!.show(box, object : AdEventListener {
                override fun onAdShow() { events += "show" }
                override fun onAdClick(view: View?) { events += "click" }
                override fun onRenderFail() { events += "renderFail" }
                override fun timeOver() { events += "timeOver" }
                override fun onAdSkip() { events += "skip" }
                override fun onAdClose() { events += "close" }
            })
            // Showing must add exactly one child view to the container.
            assertEquals(1, box.childCount)
            assertEquals(listOf("show", end), events)
            assertNotNull(Rec<CAdSplashData>().also { sdk.loadSplash(act, cfg(type, ""), it) }.fail)
        }
    }

    /**
     * Shared by both video tests. It checks that an empty slot fails, then loads the ad, records
     * the listener events, shows the ad and returns the events.
     */
    private fun showVideo(type: Int, fullScreen: Boolean): List<String> {
        val load: (BaseAdRequestConfig, Rec<CAdVideoData<*>>) -> Unit =
            { c, r -> if (fullScreen) sdk.loadFullScreenVideo(act, c, r) else sdk.loadRewardVideo(act, c, r) }
        assertNotNull(Rec<CAdVideoData<*>>().also { load(cfg(type, ""), it) }.fail)
        val ad = Rec<CAdVideoData<*>>().also { load(cfg(type), it) }.ad!!
        val events = ArrayList<String>()
        ad.rewardAdListener = object : RewardVideoAdListener {
            override fun onAdShow() { events += "show" }
            override fun onAdClick(view: View?) {}
            override fun onAdClose() { events += "close" }
            override fun onSkipped() { events += "skip" }
            override fun onVideoComplete() { events += "complete" }
            override fun onReward() { events += "reward" }
            override fun onDownloadStart() {}
            override fun onDownloadFinished() {}
            override fun onDownLoading(current: Long, totle: Long) {}
            override fun onInstalled() {}
        }
        // The ad is cached first, so the null get(type) afterwards shows that showAd took it out
        // again.
        AdCacheManager.getInstance().put(ad)
        // Only a RewardVideoAD entity is checked for validity; for other types the elvis defaults
        // make both asserts pass.
        val gdt = ad.adEntity as? RewardVideoAD
        assertTrue(gdt?.isValid ?: true)
        ad.showAd(act)
        // Showing must spend the RewardVideoAD, leaving it invalid.
        assertFalse(gdt?.isValid ?: false)
        assertNull(AdCacheManager.getInstance().get(type))
        return events
    }

    @Test
    fun loadRewardVideo_loadsAndShowsEachTypeWithReward() {
        for (type in listOf(1015, 1008, 1099, 1289, 1018, 1019, 1083, 1084)) {
            // Reward videos must fire show, reward, complete and close in that order.
            assertEquals("type $type", listOf("show", "reward", "complete", "close"), showVideo(type, false))
        }
    }

    @Test
    fun loadFullScreenVideo_showsWithoutReward_andRefusesOtherTypes() {
        // Only these three types load as full-screen video, and their event list has no reward.
        for (type in listOf(1019, 1083, 1084)) {
            assertEquals("type $type", listOf("show", "complete", "close"), showVideo(type, true))
        }
        val rec = Rec<CAdVideoData<*>>()
        // Type 1015 works as a reward video but must fail as full-screen.
        sdk.loadFullScreenVideo(act, cfg(1015), rec)
        assertNotNull(rec.fail)
    }
}
