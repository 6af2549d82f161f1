package com.velvidex.b.base.ad.base

import android.app.Activity
import android.view.ViewGroup
import android.widget.ProgressBar
import com.meltezo.adsdkgroup.AdSDK
import com.meltezo.adsdkgroup.SdkTestKit
import com.meltezo.adsdkgroup.TestServer
import com.meltezo.adsdkgroup.model.cache.AdCacheManager
import com.meltezo.adsdkgroup.model.video.CAdVideoData
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.velvidex.b.base.ad.AdManager
import com.velvidex.b.base.ad.interfaces.IRewardVideo
import com.velvidex.base.business.cache.AppCache
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.cocos2dx.javascript.AppActivity
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class G1710AdVideoTest {
    private val pos = 1006667
    private val release = CountDownLatch(1)
    private lateinit var game: Activity
    private val completes = ArrayList<List<Any?>>()
    private val loaded = ArrayList<CAdVideoData<*>>()
    private val errors = ArrayList<String?>()
    private var illegal = 0
    private val reward = object : IRewardVideo {
        override fun videoComplete(ecpm: Int, adId: Int, sdkVersion: String, hid: String?, adType: Int) {
            completes.add(listOf(ecpm, adId, sdkVersion, hid, adType))
        }
    }

    @Before
    fun setUp() {
        AppCache.Group.data = AppCache.GroupData()
        TestServer.start().dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                if (path.startsWith("/api/ad/innerlock")) release.await(5, SECONDS) // a slow network
                return if (path.startsWith("/api/ad/innerlock")) MockResponse().setResponseCode(500)
                else MockResponse().setBody(if (path.startsWith("/api/ad/config")) SdkTestKit.configBody else "{}")
            }
        }
        AdManager.initAdSdk()
        AdCacheManager.getInstance().run { cleanStoreData(); get(pos)?.let { removeInvalidData(it) } }
        AdSDK.instance().isCanExposure = true
        G1710AdVideo.lastCompleteMills = 0L
        game = Robolectric.buildActivity(AppActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        release.countDown()
        TestServer.stop()
    }

    private fun video() = G1710AdVideo.with(game, "page", 2, reward, pos)
        .successCall { loaded.add(it) }.errorCall { errors.add(it) }.setTimeIllegalCall { illegal++ }

    private fun gdtSlot() =
        SdkTestKit.loadConfig("""{"adCfEcpmVoMap":{"$pos":[{"adType":1008,"posId":"gdt1","adId":11,"ecpm":12.5}]}}""")

    @Test
    fun load_showsLoadingThenTheAd_rewards_andRetriesAShownGdtAdLeftInTheCache() {
        gdtSlot()
        video().load()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) is ProgressBar)
        assertFalse(dialog.isShowing)
        assertEquals(listOf(12, 11, AdSDK.instance().sdkVersion, "", 0), completes.single())
        val shown = loaded.single()
        assertFalse((shown.adEntity as RewardVideoAD).isValid)

        G1710AdVideo.lastCompleteMills = 0L
        AdCacheManager.getInstance().put(shown)
        video().load()
        assertEquals(2, completes.size)
        assertNotSame(shown, loaded.last())
        assertNull(AdCacheManager.getInstance().get(pos))

        // an invalid entry the removal cannot reach (its key changed since) gives up after 5 retries
        G1710AdVideo.lastCompleteMills = 0L
        AdCacheManager.getInstance().put(shown)
        shown.config.requestPosId = 0
        val dialogs = ShadowDialog.getShownDialogs().size
        video().load()
        assertEquals(listOf("cAdData invalid"), errors)
        assertEquals(6, ShadowDialog.getShownDialogs().size - dialogs)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(2, completes.size)
    }

    @Test
    fun load_timesOutOnTheMainLooper_andRefusesWithinScanVideoLimit() {
        SdkTestKit.loadConfig("""{"adCfEcpmVoMap":{"$pos":[{"adType":1301,"posId":"lock1","adId":3}]}}""")
        val failed = CountDownLatch(1)
        val v = video().errorCall { failed.countDown() }
        v.load()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        ShadowLooper.idleMainLooper(AppCache.Group.data.adTimeout.toLong(), SECONDS)
        assertTrue(v.timeout)
        assertFalse(dialog.isShowing)
        assertEquals(1, illegal)
        release.countDown()
        assertTrue(failed.await(5, SECONDS)) // the late answer is still handled

        G1710AdVideo.lastCompleteMills = System.currentTimeMillis() - 12_500
        video().load()
        assertEquals("不能频繁观看视频，请于18秒后重试", ShadowToast.getTextOfLatestToast())
        assertEquals(2, illegal)
    }
}
