/*
 * Base for video ad results. It holds the request config, the network's ad object once loaded, and
 * the listener that playback events are forwarded to. Callers set the listener and then call
 * showAd, which first drops this ad from AdCacheManager and then calls the subclass's show.
 */
package com.meltezo.adsdkgroup.model.video;

import android.app.Activity;

import com.meltezo.adsdkgroup.callback.RewardVideoAdListener;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.model.cache.AdCacheManager;

/** 视频广告结果，T 为渠道的广告对象 */
public abstract class CAdVideoData<T> {
    protected T adEntity;
    protected final BaseAdRequestConfig config;
    /**
     * Subclasses forward playback events here, reading it when each event fires.
     */
    protected RewardVideoAdListener rewardAdListener;

    protected CAdVideoData(BaseAdRequestConfig config) {
        this.config = config;
    }

    public T getAdEntity() {
        return adEntity;
    }

    public BaseAdRequestConfig getConfig() {
        return config;
    }

    public int getAdType() {
        return config.getAdType();
    }

    /** 1 = 渠道自渲染 */
    public int getRenderType() {
        return 1;
    }

    public RewardVideoAdListener getRewardAdListener() {
        return rewardAdListener;
    }

    public void setRewardAdListener(RewardVideoAdListener rewardAdListener) {
        this.rewardAdListener = rewardAdListener;
    }

    public final void showAd(Activity activity) {
        // Removes the cache entry only when it is this ad, so the same ad is not handed out again
        // and a newer ad for the position stays.
        AdCacheManager.getInstance().removeInvalidData(this);
        show(activity);
    }

    protected abstract void show(Activity activity);
}
