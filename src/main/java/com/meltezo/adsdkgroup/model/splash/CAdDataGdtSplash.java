/*
 * Splits a splash ad into fetch and show. The constructor builds a SplashAD and fetches it without
 * displaying it, reporting load or no-ad to the callback. show later displays the fetched ad in a
 * container.
 */
package com.meltezo.adsdkgroup.model.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.callback.AdEventListener;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.qq.e.ads.splash.SplashAD;

/** 广点通开屏 */
public class CAdDataGdtSplash extends CAdSplashData {
    private final SplashAD ad;
    /**
     * Set only by show, and read by the present and dismiss events. show must therefore run before
     * those events fire.
     */
    private AdEventListener listener;

    public CAdDataGdtSplash(Activity activity, BaseAdRequestConfig config, final AdCallBack<CAdSplashData> callBack) {
        super(config);
        ad = new SplashAD(activity, config.getPosId(), new SplashAD.Listener() {
            @Override
            public void onADLoaded() {
                callBack.onAdLoad(CAdDataGdtSplash.this);
            }

            @Override
            public void onNoAD(String msg) {
                callBack.onAdFail(msg);
            }

            @Override
            public void onADPresent() {
                listener.onAdShow();
            }

            @Override
            public void onADDismissed() {
                listener.onAdClose();
            }
        });
        ad.fetchAdOnly();
    }

    @Override
    public void show(ViewGroup container, AdEventListener listener) {
        this.listener = listener;
        ad.showAd(container);
    }
}
