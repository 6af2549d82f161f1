/*
 * loadAd creates a RewardVideoAD for the config's position and loads it. Load and error go to the
 * callback; show, completion, reward and close go to rewardAdListener. show plays the ad on the
 * given activity.
 */
package com.meltezo.adsdkgroup.model.video;

import android.app.Activity;

import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

/** 广点通激励视频 */
public class CAdVideoGdtReward extends CAdVideoData<RewardVideoAD> {
    private final Activity activity;
    private final AdCallBack<CAdVideoData> callBack;

    public CAdVideoGdtReward(Activity activity, BaseAdRequestConfig config, AdCallBack<CAdVideoData> callBack) {
        super(config);
        this.activity = activity;
        this.callBack = callBack;
    }

    public void loadAd() {
        // adEntity is assigned before loadAD, so AdCacheManager.cleanStoreData can check isValid
        // on the RewardVideoAD once this ad is cached.
        adEntity = new RewardVideoAD(activity, config.getPosId(), new RewardVideoAD.Listener() {
            @Override
            public void onADLoad() {
                callBack.onAdLoad(CAdVideoGdtReward.this);
            }

            @Override
            public void onError(String msg) {
                callBack.onAdFail(msg);
            }

            @Override
            public void onADShow() {
                // These handlers read rewardAdListener when each event fires, so it must be set
                // before showing.
                rewardAdListener.onAdShow();
            }

            @Override
            public void onVideoComplete() {
                rewardAdListener.onVideoComplete();
            }

            @Override
            public void onReward() {
                rewardAdListener.onReward();
            }

            @Override
            public void onADClose() {
                rewardAdListener.onAdClose();
            }
        });
        adEntity.loadAD();
    }

    @Override
    protected void show(Activity activity) {
        adEntity.showAD(activity);
    }
}
