/*
 * loadAd requests a KsRewardVideoAd through KsAdSDK and stores it in adEntity before notifying the
 * callback. show plays it with a listener built by events. events is package-level and takes the
 * wrapper and a reward flag, so CAdVideoKsFull reuses it. Each handler reads the wrapper's
 * rewardAdListener when its event fires.
 */
package com.meltezo.adsdkgroup.model.video;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;

/** 快手激励视频 */
public class CAdVideoKsReward extends CAdVideoData<KsRewardVideoAd> {
    private final AdCallBack<CAdVideoData> callBack;

    public CAdVideoKsReward(BaseAdRequestConfig config, AdCallBack<CAdVideoData> callBack) {
        super(config);
        this.callBack = callBack;
    }

    public void loadAd() {
        KsAdSDK.getLoadManager().loadRewardVideoAd(config.getPosId(), new KsLoadManager.Listener<KsRewardVideoAd>() {
            @Override
            public void onError(int code, String msg) {
                // Code and message are joined with a colon, so code 0 with "fail" becomes
                // "0:fail".
                callBack.onAdFail(code + ":" + msg);
            }

            @Override
            public void onLoad(KsRewardVideoAd ad) {
                // adEntity stays null until this point, so show depends on a successful load.
                adEntity = ad;
                callBack.onAdLoad(CAdVideoKsReward.this);
            }
        });
    }

    @Override
    protected void show(Activity activity) {
        // true is passed here, so every reward event from this reward video is forwarded.
        adEntity.showRewardVideoAd(activity, events(this, true));
    }

    /** Video events onto the ad's listener; shared with the full-screen ad. */
    static KsRewardVideoAd.Listener events(final CAdVideoData<?> ad, final boolean isReward) {
        return new KsRewardVideoAd.Listener() {
            @Override
            public void onVideoPlayStart() {
                // Play start counts as the show event for the listener.
                ad.rewardAdListener.onAdShow();
            }

            @Override
            public void onVideoPlayEnd() {
                ad.rewardAdListener.onVideoComplete();
            }

            @Override
            public void onRewardVerify() {
                // The reward is forwarded only when the flag is set; CAdVideoKsFull passes false
                // for plain full-screen use.
                if (isReward) ad.rewardAdListener.onReward();
            }

            @Override
            public void onPageDismiss() {
                // Page dismiss is reported as the close event.
                ad.rewardAdListener.onAdClose();
            }
        };
    }
}
