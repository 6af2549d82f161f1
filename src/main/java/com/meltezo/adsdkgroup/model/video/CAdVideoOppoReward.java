/*
 * Wraps an ad SDK's RewardVideoAd as CAdVideoData. loadAd builds the SDK object with the
 * constructor's activity and the configured position id, attaches a listener and starts the load.
 * Load success hands this wrapper to the request callback, and failure hands it a "code:msg"
 * string. Play, completion, reward and close events go to the inherited rewardAdListener, and show
 * plays the object that loadAd stored in adEntity.
 */
package com.meltezo.adsdkgroup.model.video;

import android.app.Activity;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;

/**
 * oppo激励视频
 */
public class CAdVideoOppoReward extends CAdVideoData<RewardVideoAd> {
    private final Activity activity;
    private final AdCallBack<CAdVideoData> callBack;

    public CAdVideoOppoReward(Activity activity, BaseAdRequestConfig config, AdCallBack<CAdVideoData> callBack) {
        super(config);
        this.activity = activity;
        this.callBack = callBack;
    }

    public void loadAd() {
        // Assigning adEntity before loadAd means the listener and show() reach the same SDK
        // object; a second loadAd replaces it.
        adEntity = new RewardVideoAd(activity, config.getPosId(), new IRewardVideoAdListener() {
            @Override
            public void onAdSuccess() {
                if (callBack != null) callBack.onAdLoad(CAdVideoOppoReward.this);
            }

            @Override
            public void onAdFailed(int code, String msg) {
                // For example, code 40001 and msg "no fill" become "40001:no fill".
                if (callBack != null) callBack.onAdFail(code + ":" + msg);
            }

            @Override
            public void onVideoPlayStart() {
                rewardAdListener.onAdShow();
            }

            @Override
            public void onVideoPlayComplete() {
                rewardAdListener.onVideoComplete();
            }

            @Override
            public void onReward() {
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
        // Plays through the SDK object made in loadAd, which was already bound to the
        // constructor's activity.
        adEntity.showAd();
    }
}
