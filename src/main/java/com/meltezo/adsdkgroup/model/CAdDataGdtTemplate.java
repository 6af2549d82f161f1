/*
 * Loads one template feed ad through NativeExpressAD as soon as it is constructed, and reports the
 * outcome to the callback.
 */
package com.meltezo.adsdkgroup.model;

import android.app.Activity;

import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.qq.e.ads.nativ.NativeExpressAD;

/** 广点通模板信息流 */
public class CAdDataGdtTemplate extends CAdData {
    public CAdDataGdtTemplate(Activity activity, BaseAdRequestConfig config, final AdCallBack<CAdData> callBack) {
        super(config);
        new NativeExpressAD(activity, config.getPosId(), new NativeExpressAD.Listener() {
            @Override
            public void onADLoaded() {
                // The callback gets this wrapper rather than an ad object, so the config is what
                // travels on.
                callBack.onAdLoad(CAdDataGdtTemplate.this);
            }

            @Override
            public void onNoAD(String msg) {
                // The SDK's message is passed on unchanged.
                callBack.onAdFail(msg);
            }
        }).loadAD();
    }
}
