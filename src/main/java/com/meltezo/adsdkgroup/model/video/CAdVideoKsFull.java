/*
 * loadAd requests a KsFullScreenVideoAd and stores it when delivered, then tells the callback.
 * show plays it with the listener from CAdVideoKsReward.events, so the same event mapping serves
 * both classes. The isReward flag decides whether the reward event is passed on.
 */
package com.meltezo.adsdkgroup.model.video;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;

/** 快手全屏视频；isReward 时作激励视频，回传奖励 */
public class CAdVideoKsFull extends CAdVideoData<KsFullScreenVideoAd> {
    private final boolean isReward;
    private final AdCallBack<CAdVideoData> callBack;

    public CAdVideoKsFull(BaseAdRequestConfig config, boolean isReward, AdCallBack<CAdVideoData> callBack) {
        super(config);
        this.isReward = isReward;
        this.callBack = callBack;
    }

    public void loadAd() {
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(config.getPosId(), new KsLoadManager.Listener<KsFullScreenVideoAd>() {
            @Override
            public void onError(int code, String msg) {
                // Code and message are joined with a colon, so code 0 with "fail" becomes
                // "0:fail".
                callBack.onAdFail(code + ":" + msg);
            }

            @Override
            public void onLoad(KsFullScreenVideoAd ad) {
                adEntity = ad;
                callBack.onAdLoad(CAdVideoKsFull.this);
            }
        });
    }

    @Override
    protected void show(Activity activity) {
        // With isReward false, the reward event is dropped and only show, completion and close
        // reach the listener.
        adEntity.showRewardVideoAd(activity, CAdVideoKsReward.events(this, isReward));
    }
}
