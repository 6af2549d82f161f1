/*
 * Loads a TT-SDK rewarded video and wraps it as CAdVideoData. Unlike the other wrappers, adEntity
 * is set only inside onLoad, from the ad that the SDK returns. The event listener is attached at
 * show time, not at load time. events builds that listener from any CAdVideoData and a reward
 * flag, so another ad type can reuse it with reward events switched off.
 */
package com.meltezo.adsdkgroup.model.video;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;

/** 穿山甲激励视频 */
public class CAdVideoTTReward extends CAdVideoData<TTRewardVideoAd> {
    private final Activity activity;
    private final AdCallBack<CAdVideoData> callBack;

    public CAdVideoTTReward(Activity activity, BaseAdRequestConfig config, AdCallBack<CAdVideoData> callBack) {
        super(config);
        this.activity = activity;
        this.callBack = callBack;
    }

    public void loadAd() {
        // A new TTAdNative is made from the stored activity on each load. Both callbacks call
        // callBack without a null check, so a non-null callBack is a precondition.
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(config.getPosId(), new TTAdNative.Listener<TTRewardVideoAd>() {
            @Override
            public void onError(int code, String message) {
                callBack.onAdFail(code + ":" + message);
            }

            @Override
            public void onLoad(TTRewardVideoAd ad) {
                // Stored before onAdLoad, so a show() started from inside the callback finds the
                // loaded ad.
                adEntity = ad;
                callBack.onAdLoad(CAdVideoTTReward.this);
            }
        });
    }

    @Override
    protected void show(Activity activity) {
        // Passing true marks this as a rewarded ad, so the SDK's reward verification reaches
        // onReward.
        adEntity.showRewardVideoAd(activity, events(this, true));
    }

    /** Video events onto the ad's listener; shared with the full-screen ad. */
    static TTRewardVideoAd.Listener events(final CAdVideoData<?> ad, final boolean isReward) {
        return new TTRewardVideoAd.Listener() {
            @Override
            public void onAdShow() {
                ad.rewardAdListener.onAdShow();
            }

            @Override
            public void onVideoComplete() {
                ad.rewardAdListener.onVideoComplete();
            }

            @Override
            public void onRewardVerify() {
                // With isReward false, verification is dropped and onReward never fires. Show,
                // completion and close pass through either way.
                if (isReward) ad.rewardAdListener.onReward();
            }

            @Override
            public void onAdClose() {
                ad.rewardAdListener.onAdClose();
            }
        };
    }
}
