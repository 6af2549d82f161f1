/*
 * Adapts a WindRewardVideoAd to CAdVideoData. loadAd builds the SDK ad from a request holding the
 * configured position id, attaches a listener and starts the load. A load success hands this
 * wrapper to the request callback, and an error hands over only the SDK's error text. Play-start,
 * play-end, reward and close are forwarded to the inherited rewardAdListener. This wrapper keeps
 * no activity, so show passes the one it is given straight to the SDK.
 */
package com.meltezo.adsdkgroup.model.video;

import android.app.Activity;

import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

/**
 * sigmob激励视频（竞价时价格由 SegmbRspService.setRealPrice 读取）
 */
public class CAdVideoSigmobReward extends CAdVideoData<WindRewardVideoAd> {
    private final AdCallBack<CAdVideoData> callBack;

    public CAdVideoSigmobReward(Activity activity, BaseAdRequestConfig config, AdCallBack<CAdVideoData> callBack) {
        super(config);
        this.callBack = callBack;
    }

    public void loadAd() {
        adEntity = new WindRewardVideoAd(new WindRewardAdRequest(config.getPosId(), null, null));
        // The listener is attached after construction and before loadAd, so the load's success or
        // error events reach it.
        adEntity.setWindRewardVideoAdListener(new WindRewardVideoAdListener() {
            @Override
            public void onRewardAdLoadSuccess(String placementId) {
                if (callBack != null) callBack.onAdLoad(CAdVideoSigmobReward.this);
            }

            @Override
            public void onRewardAdLoadError(String error, String placementId) {
                // Only the error text goes on to the callback; placementId is dropped here and in
                // every event below.
                if (callBack != null) callBack.onAdFail(error);
            }

            @Override
            public void onRewardAdPlayStart(String placementId) {
                rewardAdListener.onAdShow();
            }

            @Override
            public void onRewardAdPlayEnd(String placementId) {
                // The SDK's play end is reported as video completion.
                rewardAdListener.onVideoComplete();
            }

            @Override
            public void onRewardAdRewarded(String placementId) {
                rewardAdListener.onReward();
            }

            @Override
            public void onRewardAdClosed(String placementId) {
                rewardAdListener.onAdClose();
            }
        });
        adEntity.loadAd();
    }

    @Override
    protected void show(Activity activity) {
        // Shows in the activity supplied at show time, since this wrapper holds no activity of its
        // own.
        adEntity.show(activity);
    }
}
