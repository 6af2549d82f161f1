/*
 * loadAd builds and loads a FullScreenVideoAd, reusing the listener from
 * CAdVideoBaiduReward.events, so load results go to the callback and playback events go to
 * rewardAdListener. show plays the loaded ad.
 */
package com.meltezo.adsdkgroup.model.video;

import android.app.Activity;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.meltezo.adsdkgroup.callback.AdCallBack;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;

/** 百度全屏视频，作激励视频 */
public class CAdFullBaiduReward extends CAdVideoData<FullScreenVideoAd> {
    private final Activity activity;
    private final AdCallBack<CAdVideoData> callBack;

    public CAdFullBaiduReward(Activity activity, BaseAdRequestConfig config, AdCallBack<CAdVideoData> callBack) {
        super(config);
        this.activity = activity;
        this.callBack = callBack;
    }

    public void loadAd() {
        // The listener reads this wrapper's rewardAdListener each time an event fires.
        adEntity = new FullScreenVideoAd(activity, config.getPosId(), CAdVideoBaiduReward.events(this, callBack));
        adEntity.load();
    }

    @Override
    protected void show(Activity activity) {
        adEntity.show();
    }
}
