/*
 * Tests the G5AdVideo and G1710AdVideo wrappers, which load a reward video for a page and pay
 * through IRewardVideo.videoComplete. setUp routes mock server traffic. Inner-lock requests get
 * lockBody, or when it is null a 500 held until release is counted down or five seconds pass.
 * Config requests get SdkTestKit.configBody, and everything else gets an empty object. setUp also
 * initializes the SDK, empties the ad cache for pos, and resets the static gates (onVideo, the
 * last complete times, DoubleClick) that otherwise carry over between tests.
 */
package com.velvidex.b.base.ad.base

import android.app.Activity
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import android.widget.VideoView
import com.meltezo.adsdkgroup.AdSDK
import com.meltezo.adsdkgroup.SdkTestKit
import com.meltezo.adsdkgroup.TestServer
import com.meltezo.adsdkgroup.innerdiylock.player.DiyLockAdVideoActivity
import com.meltezo.adsdkgroup.model.cache.AdCacheManager
import com.meltezo.adsdkgroup.model.video.CAdVideoData
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velvidex.b.base.ad.AdManager
import com.velvidex.b.base.ad.interfaces.IRewardVideo
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.library.tool.DoubleClick
import com.velvidex.base.library.tool.MStore
import okhttp3.mockwebserver.*
import org.cocos2dx.javascript.AppActivity
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit.SECONDS

/** G5AdVideo and G1710AdVideo. */
@RunWith(RobolectricTestRunner::class)
class RewardVideoTest {
    private val pos = 1006667
    /**
     * A single gdt (1008) waterfall entry: its ecpm of 12.5 reaches videoComplete as 12, with adId
     * 11.
     */
    private val gdt = """{"adCfEcpmVoMap":{"$pos":[{"adType":1008,"posId":"gdt1","adId":11,"ecpm":12.5}]}}"""
    /**
     * The dispatcher waits on this to hold an inner-lock request open; tearDown counts it down so
     * a blocked server thread can finish.
     */
    private val release = CountDownLatch(1)
    /**
     * Volatile because the dispatcher reads it on the server's thread.
     */
    @Volatile private var lockBody: String? = null
    private val completes = ArrayList<List<Any?>>()
    private val errors = ArrayList<String?>()
    private val reward = object : IRewardVideo {
        // Records each payout as [ecpm, adId, sdkVersion, hid, adType].
        override fun videoComplete(ecpm: Int, adId: Int, sdkVersion: String, hid: String?, adType: Int) {
            completes.add(listOf(ecpm, adId, sdkVersion, hid, adType))
        }
    }
    private val ver = AdSDK.instance().sdkVersion

    @Before
    fun setUp() {
        SensorsDataAPI.reset()
        MStore.putBoolean("app_first_open", false)
        AppCache.Group.data = AppCache.GroupData()
        TestServer.start().dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = request.path!!.let {
                if (it.startsWith("/api/ad/innerlock")) lockBody?.let { MockResponse().setBody(it) }
                    ?: MockResponse().setResponseCode(500).also { release.await(5, SECONDS) }
                else MockResponse().setBody(if (it.startsWith("/api/ad/config")) SdkTestKit.configBody else "{}")
            }
        }
        AdManager.initAdSdk()
        // Clears the stored cache data and any ad left under pos, so each test starts from an
        // empty cache for its slot.
        AdCacheManager.getInstance().run { cleanStoreData(); get(pos)?.let { removeInvalidData(it) } }
        AdSDK.instance().isCanExposure = true
        G5AdVideo.onVideo = false
        G5AdVideo.lastCompleteMills = 0L
        G1710AdVideo.lastCompleteMills = 0L
        DoubleClick.lastTime = 0L
    }

    @After
    fun tearDown() {
        release.countDown()
        TestServer.stop()
    }

    private fun game() = Robolectric.buildActivity(AppActivity::class.java).setup().get()

    private fun g5(tips: TipList? = null) = G5AdVideo.with(game(), "page", 2, pos, reward, tips).errorCall { errors.add(it) }

    private fun toast() = ShadowToast.getTextOfLatestToast()
    /** Loads an inner-lock ad with tips, whose answer comes on the main thread, and opens its player. */
    private fun playInnerLockAd(): DiyLockAdVideoActivity {
        var exposed = false
        g5(TipList().apply { add(TipList.Tip("看完视频", "#FF0000")); add(TipList.Tip("领奖励", "#00AA00", true)) })
            .exposureCall { exposed = it }.load()
        // The exposure answer is posted to the main thread, so the looper is idled until it
        // arrives before the player intent is read.
        assertTrue(SdkTestKit.idleUntil { exposed })
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(DiyLockAdVideoActivity::class.java, intent).setup().get()
    }

    @Test
    fun g5_showsAnInnerLockAd_withTipsToast_skipsWhenLeftEarly_andPaysWhenPlayed() {
        lockBody = """{"result":{"rewardVideoAds":[{"videoUrl":"http://v/a.mp4"}]}}"""
        SdkTestKit.loadConfig("""{"adCfEcpmVoMap":{"$pos":[{"adType":1301,"posId":"lock1","adId":3,"ecpm":7.5}]}}""")
        // Finishing the player before completion gives one error, clears onVideo, and tracks a
        // single AdData skip event carrying the slot's posId and type.
        playInnerLockAd().finish() // left mid-video
        assertEquals(listOf(listOf("未完成播放"), false), listOf(errors, G5AdVideo.onVideo))
        val skip = SensorsDataAPI.sharedInstance().tracked.single { it.getString("event") == "AdData" }.getJSONObject("properties")
        assertEquals(listOf("skip", "lock1", 1301), listOf(skip["ad_action"], skip["pos_id"], skip["ad_type"]))

        // The double-click guard would otherwise block a second load right after the first.
        DoubleClick.lastTime = 0L
        val player = playInnerLockAd()
        // Firing the VideoView's completion listener stands in for playing to the end. The ecpm of
        // 7.5 is paid as 7.
        shadowOf(player.findViewById<VideoView>(com.velvidex.base.R.id.diy_lock_video)).onCompletionListener.onCompletion(null)
        assertEquals(listOf(listOf(7, 3, ver, null, 1301)), completes)
        val tip = (ShadowToast.getLatestToast().view as TextView).text as Spanned
        assertEquals("看完视频\n领奖励", tip.toString())
        // Each tip gets a colour span at its start: index 0, and index 5, after the four
        // characters of the first tip and the newline.
        assertEquals(listOf(0, 5), tip.getSpans(0, 9, ForegroundColorSpan::class.java).map { tip.getSpanStart(it) })
    }

    @Test
    fun g5_autoCloseAd_paysOnceAtVideoComplete_andClosesTheAdScreen() {
        SdkTestKit.loadConfig(gdt)
        // With autoCloseAd, the single payout is made and the most recently opened activity,
        // adScreen, is finished with no error.
        AppCache.Group.data.autoCloseAd = true
        val video = g5()
        val adScreen = Robolectric.buildActivity(Activity::class.java).setup().get()
        video.load()
        assertEquals(listOf(listOf(12, 11, ver, null, 1008)), completes)
        assertTrue(adScreen.isFinishing && errors.isEmpty())
    }

    @Test
    fun g5_refusesAtCapWhileBusyAndWithin3s_andDropsALateResult() {
        SdkTestKit.loadConfig(gdt)
        // The refusals are checked in this order: the exposure cap, then a request still in
        // progress within timeOut, then a completion less than 3 s ago.
        AdSDK.instance().isCanExposure = false
        g5().load()
        assertEquals("今日观看视频数已达上限，请明日再来~", toast())
        AdSDK.instance().isCanExposure = true
        G5AdVideo.onVideo = true
        G5AdVideo.lastRequestMills = System.currentTimeMillis()
        g5().load()
        assertEquals("广告加载中请稍后再试~", toast())
        G5AdVideo.lastRequestMills -= G5AdVideo.timeOut + 1 // a lost request no longer blocks
        g5().load()
        assertEquals(1, completes.size)
        // Completing 1200 ms ago leaves 1.8 s of the 3 s gap, which the toast shows rounded up to
        // 2 seconds.
        G5AdVideo.lastCompleteMills = System.currentTimeMillis() - 1200
        g5().load()
        assertEquals("不能频繁观看视频，请于2秒后重试", toast())
        assertEquals(listOf("频繁观看视频"), errors)

        // a -1 ms timeOut makes the (synchronous) answer late
        G5AdVideo.lastCompleteMills = 0L
        // timeOut is a lazy delegate. Its cached _value is overwritten and then restored in the
        // finally block, so other tests keep the real timeout.
        val lazy = G5AdVideo::class.java.getDeclaredField("timeOutDelegate").also { it.isAccessible = true }.get(null)
        val value = lazy.javaClass.getDeclaredField("_value").also { it.isAccessible = true }
        val timeOut = value.get(lazy)
        value.set(lazy, -1L)
        try {
            g5().load()
        } finally {
            value.set(lazy, timeOut)
        }
        // The late answer is dropped: no extra payout, a timeout error, and onVideo cleared.
        assertEquals(listOf(1, "加载超时", false), listOf(completes.size, errors.last(), G5AdVideo.onVideo))
    }

    private val loaded = ArrayList<CAdVideoData<*>>()
    private var illegal = 0

    /**
     * G1710 takes pos after reward, unlike G5. Successful ads, errors and too-soon refusals are
     * all recorded.
     */
    private fun g1710() = G1710AdVideo.with(game(), "page", 2, reward, pos)
        .successCall { loaded.add(it) }.errorCall { errors.add(it) }.setTimeIllegalCall { illegal++ }

    @Test
    fun g1710_showsLoadingThenTheAd_rewards_retriesAShownGdtAdLeftInTheCache_andTimesOut() {
        SdkTestKit.loadConfig(gdt)
        g1710().load()
        // The loading dialog is dismissed once the ad has shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // G1710 pays with an empty hid and adType 0, where G5 passes null and the slot's type.
        assertEquals(listOf(12, 11, ver, "", 0), completes.single())
        val shown = loaded.single()
        // The gdt ad reports itself invalid once it has been shown.
        assertFalse((shown.adEntity as RewardVideoAD).isValid)

        G1710AdVideo.lastCompleteMills = 0L
        // With the shown, invalid ad back in the cache, the next load discards it and loads a new
        // one, leaving pos empty in the cache.
        AdCacheManager.getInstance().put(shown)
        g1710().load()
        assertEquals(2, completes.size)
        assertNotSame(shown, loaded.last())
        assertNull(AdCacheManager.getInstance().get(pos))

        // a retry that the server holds times out on the main looper, once
        G1710AdVideo.lastCompleteMills = 0L
        AdCacheManager.getInstance().put(shown)
        // The retry now goes to the inner-lock slot, whose request the dispatcher holds because
        // lockBody is null.
        SdkTestKit.loadConfig("""{"adCfEcpmVoMap":{"$pos":[{"adType":1301,"posId":"lock1","adId":3}]}}""")
        var failed = false
        val video = g1710().errorCall { failed = true }
        video.load()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Advancing the main looper by adTimeout seconds fires the timeout: the flag is set, the
        // dialog closes, and the illegal callback is counted once.
        ShadowLooper.idleMainLooper(AppCache.Group.data.adTimeout.toLong(), SECONDS)
        assertEquals(listOf(true, false, 1), listOf(video.timeout, dialog.isShowing, illegal))
        release.countDown()
        assertTrue(SdkTestKit.idleUntil { failed }) // the late answer is still handled

        // 12.5 s after a completion, the toast asks for 18 more seconds. That fits a 30 s gap
        // rounded up (30 - 12.5 = 17.5). This refusal also counts as illegal.
        G1710AdVideo.lastCompleteMills = System.currentTimeMillis() - 12_500
        g1710().load()
        assertEquals("不能频繁观看视频，请于18秒后重试", toast())
        assertEquals(2, illegal)
    }
}
