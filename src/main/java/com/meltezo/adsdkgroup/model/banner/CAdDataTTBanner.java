/*
 * Requests a feed ad as a native express ad through the TTAdSdk manager when constructed. A new
 * TTAdNative is created from the activity each time, and the listener reports the outcome to the
 * callback.
 */
package com.meltezo.adsdkgroup.model.banner;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.model.CAdData;

/** tt信息流 */
public class CAdDataTTBanner extends CAdData {
    public CAdDataTTBanner(Activity activity, BaseAdRequestConfig config, final AdCallBack<CAdData> callBack) {
        super(config);
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(config.getPosId(), new TTAdNative.Listener<TTNativeExpressAd>() {
            @Override
            public void onError(int code, String message) {
                // Code and message are joined with a colon, so code 3 with "timeout" becomes
                // "3:timeout".
                callBack.onAdFail(code + ":" + message);
            }

            @Override
            public void onLoad(TTNativeExpressAd ad) {
                // The loaded TTNativeExpressAd is not kept; only this wrapper goes to the
                // callback.
                callBack.onAdLoad(CAdDataTTBanner.this);
            }
        });
    }
}
