/*
 * Builds a NativeExpressAD for the config's position and loads it at once. Its listener reports
 * the load to the callback with this wrapper, or passes on the no-ad message.
 */
package com.meltezo.adsdkgroup.model.banner;

import android.app.Activity;

import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.model.CAdData;
import com.qq.e.ads.nativ.NativeExpressAD;

/** 广点通信息流 */
public class CAdDataGdtBanner extends CAdData {
    public CAdDataGdtBanner(Activity activity, BaseAdRequestConfig config, final AdCallBack<CAdData> callBack) {
        super(config);
        new NativeExpressAD(activity, config.getPosId(), new NativeExpressAD.Listener() {
            @Override
            public void onADLoaded() {
                // No ad object is held here; the callback receives the wrapper.
                callBack.onAdLoad(CAdDataGdtBanner.this);
            }

            @Override
            public void onNoAD(String msg) {
                callBack.onAdFail(msg);
            }
        }).loadAD();
    }
}
