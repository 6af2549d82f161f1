/*
 * Loads a splash ad through the KsAdSDK load manager on construction and keeps the delivered
 * KsSplashScreenAd. show renders that ad into a container and maps its start and end to the given
 * listener. Load failures reach the callback as "code:message", so code 0 with "fail" gives
 * "0:fail".
 */
package com.meltezo.adsdkgroup.model.splash;

import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.callback.AdEventListener;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;

/** 快手开屏 */
public class CAdDataKsSplash extends CAdSplashData {
    /**
     * Null until onLoad stores the delivered ad, so show depends on a prior onAdLoad.
     */
    private KsSplashScreenAd ad;

    public CAdDataKsSplash(BaseAdRequestConfig config, final AdCallBack<CAdSplashData> callBack) {
        super(config);
        KsAdSDK.getLoadManager().loadSplashScreenAd(config.getPosId(), new KsLoadManager.Listener<KsSplashScreenAd>() {
            @Override
            public void onError(int code, String msg) {
                callBack.onAdFail(code + ":" + msg);
            }

            @Override
            public void onLoad(KsSplashScreenAd ad) {
                // Stored before the callback, so a caller can call show from inside onAdLoad.
                CAdDataKsSplash.this.ad = ad;
                callBack.onAdLoad(CAdDataKsSplash.this);
            }
        });
    }

    @Override
    public void show(ViewGroup container, final AdEventListener listener) {
        // A new listener is attached on each show and bound to the listener passed to that call.
        ad.showSplashView(container, new KsSplashScreenAd.Listener() {
            @Override
            public void onAdShowStart() {
                listener.onAdShow();
            }

            @Override
            public void onAdShowEnd() {
                listener.onAdClose();
            }
        });
    }
}
