/*
 * loadAd requests a TTFullScreenVideoAd through TTAdSdk, stores it in adEntity when onLoad
 * delivers it, and then tells the callback. show plays the stored ad with the event handlers
 * returned by CAdVideoTTReward.events, which receives this wrapper and the isReward flag.
 */
package com.meltezo.adsdkgroup.model.video;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;

/** 穿山甲全屏视频；isReward 时作激励视频，回传奖励 */
public class CAdDataTTFullScreenVideoInteraction extends CAdVideoData<TTFullScreenVideoAd> {
    private final Activity activity;
    private final boolean isReward;
    private final AdCallBack<CAdVideoData> callBack;

    public CAdDataTTFullScreenVideoInteraction(Activity activity, BaseAdRequestConfig config, boolean isReward, AdCallBack<CAdVideoData> callBack) {
        super(config);
        this.activity = activity;
        this.isReward = isReward;
        this.callBack = callBack;
    }

    public void loadAd() {
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(config.getPosId(), new TTAdNative.Listener<TTFullScreenVideoAd>() {
            @Override
            public void onError(int code, String message) {
                // Code and message are joined with a colon, so code 3 with "timeout" becomes
                // "3:timeout".
                callBack.onAdFail(code + ":" + message);
            }

            @Override
            public void onLoad(TTFullScreenVideoAd ad) {
                // adEntity stays null until this point, so show depends on a successful load.
                adEntity = ad;
                callBack.onAdLoad(CAdDataTTFullScreenVideoInteraction.this);
            }
        });
    }

    @Override
    protected void show(Activity activity) {
        adEntity.showRewardVideoAd(activity, CAdVideoTTReward.events(this, isReward));
    }
}
