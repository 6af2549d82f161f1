/*
 * loadAd fetches a RewardedVideoAd and stores it once loaded, then tells the callback. Shown,
 * video-end, reward and close events go to rewardAdListener, which must be set before the ad is
 * shown. show plays the stored ad on the given activity.
 */
package com.meltezo.adsdkgroup.model.video;

import android.app.Activity;

import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.noah.api.RewardedVideoAd;

/**
 * 阿里激励视频
 */
public class CAdVideoAliReward extends CAdVideoData<RewardedVideoAd> {
    private final Activity activity;
    private final AdCallBack<CAdVideoData> callBack;

    public CAdVideoAliReward(Activity activity, BaseAdRequestConfig config, AdCallBack<CAdVideoData> callBack) {
        super(config);
        this.activity = activity;
        this.callBack = callBack;
    }

    public void loadAd() {
        RewardedVideoAd.getAd(activity, config.getPosId(), new RewardedVideoAd.AdListener() {
            @Override
            public void onAdLoaded(RewardedVideoAd ad) {
                // adEntity is set before the callback, so a caller can show from inside onAdLoad.
                adEntity = ad;
                // The callback can be null. Load results are then dropped, while playback events
                // still reach rewardAdListener.
                if (callBack != null) callBack.onAdLoad(CAdVideoAliReward.this);
            }

            @Override
            public void onAdError(String error) {
                if (callBack != null) callBack.onAdFail(error);
            }

            @Override
            public void onAdShown() {
                // These handlers belong to the listener given at load time and read
                // rewardAdListener when each event fires.
                rewardAdListener.onAdShow();
            }

            @Override
            public void onVideoEnd() {
                rewardAdListener.onVideoComplete();
            }

            @Override
            public void onRewarded() {
                rewardAdListener.onReward();
            }

            @Override
            public void onAdClosed() {
                rewardAdListener.onAdClose();
            }
        });
    }

    @Override
    protected void show(Activity activity) {
        adEntity.show(activity);
    }
}
