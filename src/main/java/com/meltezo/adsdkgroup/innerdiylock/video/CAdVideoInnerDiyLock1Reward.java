/*
 * Adapts the inner lock SDK's reward ad to the shared CAdVideoData shape. loadAd requests through
 * InnerDiyLock1SDK and stores the result as adEntity. show then wires the player callbacks to
 * rewardAdListener before starting playback.
 */
package com.meltezo.adsdkgroup.innerdiylock.video;

import android.app.Activity;

import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.innerdiylock.InnerDiyLock1SDK;
import com.meltezo.adsdkgroup.innerdiylock.InnerLockRewardVideoAd;
import com.meltezo.adsdkgroup.innerdiylock.listener.RewardAdInteractionListener;
import com.meltezo.adsdkgroup.innerdiylock.listener.RewardVideoAdListener;
import com.meltezo.adsdkgroup.model.video.CAdVideoData;

import java.lang.reflect.Proxy;

/**
 * 锁屏内部激励视频（1301）
 */
public class CAdVideoInnerDiyLock1Reward extends CAdVideoData<InnerLockRewardVideoAd> {
    private final AdCallBack<CAdVideoData> callBack;

    public CAdVideoInnerDiyLock1Reward(BaseAdRequestConfig config, AdCallBack<CAdVideoData> callBack) {
        super(config);
        this.callBack = callBack;
    }

    public void loadAd() {
        InnerDiyLock1SDK.loadRewardVideoAd(config, new RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Code and message are joined with a colon, so code 3 and "no fill" reach onAdFail
                // as "3:no fill".
                if (callBack != null) callBack.onAdFail(code + ":" + msg);
            }

            @Override
            public void onRewardVideoAdLoad(InnerLockRewardVideoAd ad) {
                // Stored before the callback, because show reads adEntity and works only after a
                // successful load.
                adEntity = ad;
                if (callBack != null) callBack.onAdLoad(CAdVideoInnerDiyLock1Reward.this);
            }
        });
    }

    @Override
    protected void show(Activity activity) {
        // 播放页的回调与 rewardAdListener 同名同参，直接转交
        RewardAdInteractionListener l = (RewardAdInteractionListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{RewardAdInteractionListener.class}, (proxy, method, args) -> method.invoke(rewardAdListener, args));
        adEntity.setRewardAdInteractionListener(l).showRewardVideoAd(activity);
    }
}
