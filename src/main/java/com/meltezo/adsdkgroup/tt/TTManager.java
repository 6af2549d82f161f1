/*
 * Loads TT-SDK template (native express) feed ads and splash ads through one shared TTAdNative,
 * which is created lazily from the application. Each loaded template ad is kept in templateAds,
 * and the caller gets only a CAdData built from its config. release destroys every kept ad,
 * empties the list and drops the TTAdNative, so the next load makes a new one. A splash load
 * yields a CAdSplashData whose show draws the SDK splash into the given container and reports show
 * and time-over to the caller's listener.
 */
package com.meltezo.adsdkgroup.tt;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.meltezo.adsdkgroup.AdSDK;
import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.callback.AdEventListener;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.model.CAdData;
import com.meltezo.adsdkgroup.model.splash.CAdSplashData;

import java.util.ArrayList;
import java.util.List;

/** 穿山甲模板信息流与开屏；持有已加载的模板广告直到 release */
public class TTManager {
    /**
     * Built eagerly. All the state below is shared by every caller of getInstance.
     */
    private static final TTManager instance = new TTManager();
    private TTAdNative adNative;
    /**
     * Holds each successfully loaded template ad until release, so the list grows by one per load.
     */
    private final List<TTNativeExpressAd> templateAds = new ArrayList<>();

    public static TTManager getInstance() {
        return instance;
    }

    private TTAdNative adNative() {
        // Created on first use and again after release nulls it. It is built from the application,
        // not an activity, so the cached object does not depend on any one page.
        if (adNative == null) adNative = TTAdSdk.getAdManager().createAdNative(AdSDK.instance().getApplication());
        return adNative;
    }

    public void loadTemplateAd(Activity activity, final BaseAdRequestConfig config, final AdCallBack<CAdData> callBack) {
        adNative().loadNativeExpressAd(config.getPosId(), new TTAdNative.Listener<TTNativeExpressAd>() {
            @Override
            public void onError(int code, String message) {
                // For example, an error code of 20001 with "no ad" reaches the caller as "20001:no
                // ad".
                callBack.onAdFail(code + ":" + message);
            }

            @Override
            public void onLoad(TTNativeExpressAd ad) {
                // Kept so that release can destroy it. The CAdData handed back carries only the
                // config, not the ad itself.
                templateAds.add(ad);
                callBack.onAdLoad(new CAdData(config));
            }
        });
    }

    public void loadSplash(final BaseAdRequestConfig config, final AdCallBack<CAdSplashData> callBack) {
        adNative().loadSplashAd(config.getPosId(), new TTAdNative.Listener<TTSplashAd>() {
            @Override
            public void onError(int code, String message) {
                callBack.onAdFail(code + ":" + message);
            }

            @Override
            public void onLoad(final TTSplashAd ad) {
                // The loaded ad is captured by an anonymous CAdSplashData. Nothing is drawn until
                // the caller calls show with a container.
                callBack.onAdLoad(new CAdSplashData(config) {
                    @Override
                    public void show(ViewGroup container, final AdEventListener listener) {
                        ad.showSplashView(container, new TTSplashAd.Listener() {
                            @Override
                            public void onAdShow() {
                                listener.onAdShow();
                            }

                            @Override
                            public void onAdTimeOver() {
                                // Only show and time-over are bridged to the caller's listener
                                // here.
                                listener.timeOver();
                            }
                        });
                    }
                });
            }
        });
    }

    public void release() {
        // Destroys each kept ad before clearing the list, then nulls adNative so the next load
        // rebuilds it.
        for (TTNativeExpressAd ad : templateAds) ad.destroy();
        templateAds.clear();
        adNative = null;
    }
}
