/*
 * Shows a splash ad on a page of its own and closes that page once the ad ends or cannot run.
 * loadSplash takes the first slot configured for the app's splash position and copies its ids onto
 * a request config. It then asks AdSDK to load, and a loaded ad is shown in the layout's
 * container. A missing config, a load failure and every ending event all call finish(). The
 * companion starts the page and counts app opens in MStore.
 */
package com.velvidex.b.base.ad

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.meltezo.adsdkgroup.AdSDK
import com.meltezo.adsdkgroup.callback.AdCallBack
import com.meltezo.adsdkgroup.callback.AdEventListener
import com.meltezo.adsdkgroup.config.AdConfigData
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig
import com.meltezo.adsdkgroup.model.splash.CAdSplashData
import com.velvidex.b.base.R
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.library.tool.MStore
import com.velvidex.base.library.tool.log.MLog

/** 热启动开屏广告 */
class SplashHotActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_hot)
        loadSplash(requireViewById(R.id.splash_hot_container))
    }

    private fun loadSplash(container: FrameLayout) {
        val posId = BaseApp.adInfo.adPosSplash()
        // The slot list is keyed by the position id as a string, so 12 becomes "12". A missing
        // config, a missing key or an empty list all give null.
        val slot = AdConfigData.getInstance().config?.adCfEcpmVoMap?.get(posId.toString())?.firstOrNull()
        if (slot == null) {
            MLog.d(TAG, "没有开屏广告配置 $posId")
            finish()
            return
        }
        // The builder records the requested position and the page tag. posId, adid and adType are
        // then taken from the slot.
        val config = BaseAdRequestConfig.Builder().setRequestPosId(posId).setAdPage(TAG).build()
        config.posId = slot.posId
        config.adid = slot.adId
        config.adType = slot.adType
        AdSDK.instance().loadSplash(this, config, object : AdCallBack<CAdSplashData>() {
            override fun onAdLoad(t: CAdSplashData) {
                // A load that arrives after the page began finishing is dropped, so nothing is
                // drawn into a closing window.
                if (isFinishing) return
                t.show(container, object : AdEventListener {
                    override fun onAdShow() {
                        MLog.d(TAG, "onAdShow")
                    }
                    override fun onAdClick(view: View?) {
                        MLog.d(TAG, "onAdClick")
                    }
                    // Render failure, time-over, skip and close all end the page, while show and
                    // click only log.
                    override fun onRenderFail() = finish()
                    override fun timeOver() = finish()
                    override fun onAdSkip() = finish()
                    override fun onAdClose() = finish()
                })
            }

            override fun onAdFail(msg: String?) {
                MLog.e(TAG, "开屏广告加载失败 $msg")
                finish()
            }
        })
    }

    companion object {
        private const val TAG = "SplashHotActivity"
        private const val KEY_OPEN_APP_TIMES = "key_open_app_times"

        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, SplashHotActivity::class.java))
        }

        fun recordOpenAppTime() {
            // A read-then-write increment, so a stored 2 becomes 3.
            MStore.putInt(KEY_OPEN_APP_TIMES, MStore.getInt(KEY_OPEN_APP_TIMES) + 1)
        }
    }
}
