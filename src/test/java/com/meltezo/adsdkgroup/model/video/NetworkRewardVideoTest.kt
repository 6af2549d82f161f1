/*
 * Loads a reward video for each of five network types through AdSDK.loadRewardVideo, then checks
 * the class each type maps to and the listener calls its showAd makes. load builds a config with
 * adType, posId and requestPosId set directly, and captures the result the callback gives
 * synchronously. For every type an empty posId must fail with a message, and a non-empty one must
 * yield that network's CAdVideoData subclass. Showing that ad must report show, reward, complete
 * and close in that order.
 */
package com.meltezo.adsdkgroup.model.video

import android.app.Activity
import com.meltezo.adsdkgroup.AdSDK
import com.meltezo.adsdkgroup.callback.AdCallBack
import com.meltezo.adsdkgroup.callback.RewardVideoAdListener
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class NetworkRewardVideoTest {
    private val act = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun load(type: Int, pos: String): Any? {
        var result: Any? = null
        // requestPosId reuses the type number, so each type gets its own request id.
        val config = BaseAdRequestConfig.Builder().build().apply { adType = type; posId = pos; requestPosId = type }
        AdSDK.instance().loadRewardVideo(act, config, object : AdCallBack<CAdVideoData<*>>() {
            override fun onAdLoad(t: CAdVideoData<*>) { result = t }
            override fun onAdFail(msg: String) { result = msg }
        })
        return result
    }

    @Test
    fun aliAqiyiOppoVivoSigmob_loadAndShowWithReward_emptySlotFails() {
        val types = mapOf(1104 to CAdVideoAliReward::class, 1200 to CAdVideoAqiyiReward::class, 1093 to CAdVideoOppoReward::class,
            1095 to CAdVideoVivoReward::class, 1094 to CAdVideoSigmobReward::class)
        for ((type, cls) in types) {
            assertTrue("type $type", load(type, "") is String)
            val ad = load(type, "slot") as CAdVideoData<*>
            assertEquals(cls.java, ad.javaClass)
            val events = ArrayList<String>()
            // A dynamic proxy records the name of every RewardVideoAdListener method called, so
            // the call order can be compared without writing each callback.
            ad.rewardAdListener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RewardVideoAdListener::class.java)) { _, m, _ ->
                events += m.name; null
            } as RewardVideoAdListener
            ad.showAd(act)
            assertEquals("type $type", listOf("onAdShow", "onReward", "onVideoComplete", "onAdClose"), events)
        }
    }
}
