/*
 * Wraps an ad SDK's UnifiedVivoRewardVideoAd as CAdVideoData. loadAd creates the SDK ad for the
 * configured position id, bound to the constructor's activity and a listener, then starts loading.
 * Readiness hands this wrapper to the request callback, and a failure passes on only the error's
 * message. Show, completion, reward-verify and close events go to the inherited rewardAdListener.
 * show asks the stored SDK object to display in the given activity.
 */
package com.meltezo.adsdkgroup.model.video;

import android.app.Activity;

import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;

/**
 * vivo激励视频
 */
public class CAdVideoVivoReward extends CAdVideoData<UnifiedVivoRewardVideoAd> {
    private final Activity activity;
    private final AdCallBack<CAdVideoData> callBack;

    public CAdVideoVivoReward(Activity activity, BaseAdRequestConfig config, AdCallBack<CAdVideoData> callBack) {
        super(config);
        this.activity = activity;
        this.callBack = callBack;
    }

    public void loadAd() {
        // Replaces any earlier adEntity. The listener is bound at construction, so every event of
        // this load reaches it.
        adEntity = new UnifiedVivoRewardVideoAd(activity, config.getPosId(), new UnifiedVivoRewardVideoAd.Listener() {
            @Override
            public void onAdReady() {
                if (callBack != null) callBack.onAdLoad(CAdVideoVivoReward.this);
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                // The callback receives only getMsg()'s text; the error's code is not passed on.
                if (callBack != null) callBack.onAdFail(error.getMsg());
            }

            @Override
            public void onAdShow() {
                rewardAdListener.onAdShow();
            }

            @Override
            public void onVideoCompletion() {
                rewardAdListener.onVideoComplete();
            }

            @Override
            public void onRewardVerify() {
                // The SDK's reward-verify event is reported to the listener as onReward.
                rewardAdListener.onReward();
            }

            @Override
            public void onAdClose() {
                rewardAdListener.onAdClose();
            }
        });
        adEntity.loadAd();
    }

    @Override
    protected void show(Activity activity) {
        adEntity.showAd(activity);
    }
}
