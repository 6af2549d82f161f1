/*
 * Requests an interstitial through the KsAdSDK load manager on construction. The listener maps
 * success to onAdLoad with this wrapper and errors to onAdFail.
 */
package com.meltezo.adsdkgroup.model.Insert;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.model.CAdData;

/** 快手插屏 */
public class CAdDataKSInterstitical extends CAdData {
    public CAdDataKSInterstitical(Activity activity, BaseAdRequestConfig config, final AdCallBack<CAdData> callBack) {
        super(config);
        KsAdSDK.getLoadManager().loadInterstitialAd(config.getPosId(), new KsLoadManager.Listener<KsInterstitialAd>() {
            @Override
            public void onError(int code, String msg) {
                // Code and message are joined with a colon, so code 0 with "fail" becomes
                // "0:fail".
                callBack.onAdFail(code + ":" + msg);
            }

            @Override
            public void onLoad(KsInterstitialAd ad) {
                // The KsInterstitialAd handed in is not stored on this object.
                callBack.onAdLoad(CAdDataKSInterstitical.this);
            }
        });
    }
}
