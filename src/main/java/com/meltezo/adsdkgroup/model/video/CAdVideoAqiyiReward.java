/*
 * loadAd fetches a QyRewardVideoAd and stores it in adEntity before notifying the callback, which
 * may be null. show attaches an interaction listener that forwards show, completion, reward and
 * close events to rewardAdListener, then plays the ad.
 */
package com.meltezo.adsdkgroup.model.video;

import android.app.Activity;

import com.mcto.sspsdk.QyRewardVideoAd;
import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;

/**
 * 爱奇艺激励视频
 */
public class CAdVideoAqiyiReward extends CAdVideoData<QyRewardVideoAd> {
    private final AdCallBack<CAdVideoData> callBack;

    public CAdVideoAqiyiReward(BaseAdRequestConfig config, AdCallBack<CAdVideoData> callBack) {
        super(config);
        this.callBack = callBack;
    }

    public void loadAd() {
        QyRewardVideoAd.load(config.getPosId(), new QyRewardVideoAd.LoadListener() {
            @Override
            public void onRewardVideoAdLoad(QyRewardVideoAd ad) {
                adEntity = ad;
                if (callBack != null) callBack.onAdLoad(CAdVideoAqiyiReward.this);
            }

            @Override
            public void onError(int code, String msg) {
                // Code and message are joined with a colon, so code 2 with "no ad" becomes "2:no
                // ad".
                if (callBack != null) callBack.onAdFail(code + ":" + msg);
            }
        });
    }

    @Override
    protected void show(Activity activity) {
        // The interaction listener is attached just before each show, so events go to whatever
        // rewardAdListener is set at that moment.
        adEntity.setInteractionListener(new QyRewardVideoAd.InteractionListener() {
            @Override
            public void onAdShow() {
                rewardAdListener.onAdShow();
            }

            @Override
            public void onVideoComplete() {
                rewardAdListener.onVideoComplete();
            }

            @Override
            public void onRewardVerify() {
                rewardAdListener.onReward();
            }

            @Override
            public void onAdClose() {
                rewardAdListener.onAdClose();
            }
        });
        adEntity.show(activity);
    }
}
