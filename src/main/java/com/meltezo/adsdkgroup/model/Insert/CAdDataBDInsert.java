/*
 * Starts loading an ExpressInterstitialAd for the config's position when constructed. Its listener
 * turns the load event into onAdLoad with this wrapper, and the no-ad event into onAdFail with the
 * message.
 */
package com.meltezo.adsdkgroup.model.Insert;

import android.app.Activity;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.model.CAdData;

/** 百度插屏 */
public class CAdDataBDInsert extends CAdData {
    public CAdDataBDInsert(Activity activity, BaseAdRequestConfig config, final AdCallBack<CAdData> callBack) {
        super(config);
        new ExpressInterstitialAd(activity, config.getPosId(), new ExpressInterstitialAd.Listener() {
            @Override
            public void onADLoaded() {
                callBack.onAdLoad(CAdDataBDInsert.this);
            }

            @Override
            public void onNoAd(String msg) {
                callBack.onAdFail(msg);
            }
        }).load();
    }
}
