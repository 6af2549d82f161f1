package com.velvidex.b.base.ad.base

import android.app.Activity
import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.meltezo.adsdkgroup.AdSDK
import com.meltezo.adsdkgroup.SdkTestKit
import com.meltezo.adsdkgroup.TestServer
import com.meltezo.adsdkgroup.model.cache.AdCacheManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velvidex.b.base.ad.AdManager
import com.velvidex.b.base.ad.interfaces.IRewardVideo
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.library.tool.DoubleClick
import com.velvidex.base.library.tool.MStore
import org.cocos2dx.javascript.AppActivity
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class G5AdVideoTest {
    private val pos = 1006667
    private lateinit var game: Activity
    private val completes = ArrayList<List<Any?>>()
    private val errors = ArrayList<String?>()
    private val reward = object : IRewardVideo {
        override fun videoComplete(ecpm: Int, adId: Int, sdkVersion: String, hid: String?, adType: Int) {
            completes.add(listOf(ecpm, adId, sdkVersion, adType))
        }
    }

    @Before
    fun setUp() {
        SensorsDataAPI.reset()
        MStore.putBoolean("app_first_open", false)
        AppCache.Group.data = AppCache.GroupData()
        SdkTestKit.start()
        AdManager.initAdSdk()
        SdkTestKit.loadConfig("""{"adCfEcpmVoMap":{"$pos":[{"adType":1008,"posId":"gdt1","adId":11,"ecpm":12.5}]}}""")
        AdCacheManager.getInstance().run { get(pos)?.let { removeInvalidData(it) } }
        AdSDK.instance().isCanExposure = true
        G5AdVideo.onVideo = false
        G5AdVideo.lastCompleteMills = 0L
        DoubleClick.lastTime = 0L
        game = Robolectric.buildActivity(AppActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = TestServer.stop()

    private fun load(tips: TipList? = null) =
        G5AdVideo.with(game, "page", 2, pos, reward, tips).errorCall { errors.add(it) }.load()

    @Test
    fun load_showsTheAd_withTipsToast_andPaysTheAdsEcpm() {
        val tips = TipList().apply {
            add(TipList.Tip("看完视频", "#FF0000"))
            add(TipList.Tip("领奖励", "#00AA00", true))
        }
        var exposed = false
        G5AdVideo.with(game, "page", 2, pos, reward, tips).exposureCall { exposed = it }.load()
        assertTrue(exposed)
        assertEquals(listOf(12, 11, AdSDK.instance().sdkVersion, 1008), completes.last())
        val tip = ShadowToast.getLatestToast().view as TextView
        assertEquals("看完视频\n领奖励", tip.text.toString())
        val spans = (tip.text as Spanned).getSpans(0, tip.text.length, ForegroundColorSpan::class.java)
        assertEquals(listOf(0, 5), spans.map { (tip.text as Spanned).getSpanStart(it) })
        assertEquals(Color.parseColor("#00AA00"), spans[1].foregroundColor)
        assertFalse(G5AdVideo.onVideo)
        assertNotEquals(0L, G5AdVideo.lastCompleteMills)
    }

    @Test
    fun autoCloseAd_closesAtVideoComplete_soNoRewardAndTheSkipHit() {
        AppCache.Group.data.autoCloseAd = true
        val adScreen = Robolectric.buildActivity(Activity::class.java).setup().get()
        load()
        assertTrue(completes.isEmpty())
        assertEquals(listOf("未完成播放"), errors)
        val skip = SensorsDataAPI.sharedInstance().tracked.single { it.getString("event") == "AdData" }
            .getJSONObject("properties")
        assertEquals("skip", skip.getString("ad_action"))
        assertEquals("gdt1", skip.getString("pos_id"))
        assertEquals(1008, skip.getInt("ad_type"))
        assertTrue(adScreen.isFinishing)
    }

    @Test
    fun load_refusesAtCapWhileBusyAndWithin3s_andDropsALateResult() {
        AdSDK.instance().isCanExposure = false
        load()
        assertEquals("今日观看视频数已达上限，请明日再来~", ShadowToast.getTextOfLatestToast())
        AdSDK.instance().isCanExposure = true

        G5AdVideo.onVideo = true
        G5AdVideo.lastRequestMills = System.currentTimeMillis()
        load()
        assertEquals("广告加载中请稍后再试~", ShadowToast.getTextOfLatestToast())
        G5AdVideo.lastRequestMills -= G5AdVideo.timeOut + 1 // a lost request no longer blocks
        load()
        assertEquals(1, completes.size)

        G5AdVideo.lastCompleteMills = System.currentTimeMillis() - 1200
        load()
        assertEquals("不能频繁观看视频，请于2秒后重试", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("频繁观看视频"), errors)

        // a result later than timeOut: a -1 ms timeOut makes the answer late
        G5AdVideo.lastCompleteMills = 0L
        val delegate = G5AdVideo::class.java.getDeclaredField("timeOutDelegate").apply { isAccessible = true }.get(null)
        val value = delegate.javaClass.getDeclaredField("_value").apply { isAccessible = true }
        val timeOut = value.get(delegate)
        value.set(delegate, -1L)
        try {
            load()
        } finally {
            value.set(delegate, timeOut)
        }
        assertEquals("加载超时", errors.last())
        assertEquals(1, completes.size)
        assertFalse(G5AdVideo.onVideo)
    }
}
