/*
 * loadAd creates a RewardVideoAd whose listener comes from events, then starts loading. show plays
 * the ad. events is package-level so CAdFullBaiduReward can reuse the same mapping: load results
 * go to the callback, and show, completion, reward and close go to the wrapper's rewardAdListener.
 */
package com.meltezo.adsdkgroup.model.video;

import android.app.Activity;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;

/** 百度激励视频 */
public class CAdVideoBaiduReward extends CAdVideoData<RewardVideoAd> {
    private final Activity activity;
    private final AdCallBack<CAdVideoData> callBack;

    public CAdVideoBaiduReward(Activity activity, BaseAdRequestConfig config, AdCallBack<CAdVideoData> callBack) {
        super(config);
        this.activity = activity;
        this.callBack = callBack;
    }

    public void loadAd() {
        // Passing this wrapper lets every event and the onAdLoad result refer to this object.
        adEntity = new RewardVideoAd(activity, config.getPosId(), events(this, callBack));
        adEntity.load();
    }

    @Override
    protected void show(Activity activity) {
        adEntity.show();
    }

    /** Video events onto the ad's callbacks; shared with the full-screen ad. */
    static RewardVideoAd.Listener events(final CAdVideoData<?> ad, final AdCallBack<CAdVideoData> callBack) {
        // Each handler reads ad.rewardAdListener when its event fires, not when the listener is
        // built. Setting it after load but before show is therefore enough.
        return new RewardVideoAd.Listener() {
            @Override
            public void onAdLoaded() {
                // Passes the given wrapper, which may be a full-screen ad, to the callback.
                callBack.onAdLoad(ad);
            }

            @Override
            public void onAdFailed(String msg) {
                callBack.onAdFail(msg);
            }

            @Override
            public void onAdShow() {
                ad.rewardAdListener.onAdShow();
            }

            @Override
            public void onPlayCompletion() {
                ad.rewardAdListener.onVideoComplete();
            }

            @Override
            public void onRewardVerify() {
                ad.rewardAdListener.onReward();
            }

            @Override
            public void onAdClose() {
                ad.rewardAdListener.onAdClose();
            }
        };
    }
}
