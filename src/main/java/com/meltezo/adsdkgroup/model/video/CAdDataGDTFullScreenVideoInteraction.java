/*
 * Wraps a UnifiedInterstitialAD that plays as a full-screen video. Construction only stores the
 * activity, flag and callback; loadAd creates and loads the ad and reports receipt or no-ad to the
 * callback. showAd in the base class then calls show. Exposure, completion, reward and close
 * events go to the rewardAdListener set on the base class.
 */
package com.meltezo.adsdkgroup.model.video;

import android.app.Activity;

import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/** 广点通全屏视频；isReward 时作激励视频，回传奖励 */
public class CAdDataGDTFullScreenVideoInteraction extends CAdVideoData<UnifiedInterstitialAD> {
    private final Activity activity;
    private final boolean isReward;
    private final AdCallBack<CAdVideoData> callBack;

    public CAdDataGDTFullScreenVideoInteraction(Activity activity, BaseAdRequestConfig config, boolean isReward, AdCallBack<CAdVideoData> callBack) {
        super(config);
        this.activity = activity;
        this.isReward = isReward;
        this.callBack = callBack;
    }

    public void loadAd() {
        // adEntity is assigned before loading starts, so it is non-null while the load is still
        // pending.
        adEntity = new UnifiedInterstitialAD(activity, config.getPosId(), new UnifiedInterstitialAD.Listener() {
            @Override
            public void onADReceive() {
                callBack.onAdLoad(CAdDataGDTFullScreenVideoInteraction.this);
            }

            @Override
            public void onNoAD(String msg) {
                callBack.onAdFail(msg);
            }

            @Override
            public void onADExposure() {
                // The handlers read rewardAdListener when each event fires, so it can be set after
                // loading.
                rewardAdListener.onAdShow();
            }

            @Override
            public void onVideoComplete() {
                rewardAdListener.onVideoComplete();
            }

            @Override
            public void onReward() {
                // The reward event is dropped when isReward is false, so plain full-screen use
                // never reports a reward.
                if (isReward) rewardAdListener.onReward();
            }

            @Override
            public void onADClosed() {
                rewardAdListener.onAdClose();
            }
        });
        adEntity.loadFullScreenAD();
    }

    @Override
    protected void show(Activity activity) {
        adEntity.showFullScreenAD(activity);
    }
}
