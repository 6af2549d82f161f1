/*
 * Static entry point for the lock-screen video ad source: init accepts an ID but does nothing with
 * it, and each load is passed straight to the shared DiyLockAdManager.
 */
package com.meltezo.adsdkgroup.innerdiylock;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.innerdiylock.listener.RewardVideoAdListener;

public class InnerDiyLock1SDK {
    private static final String INNER_APP_SID = "13011302";
    private static final String TAG = "InnerDiyLock1SDK";

    private InnerDiyLock1SDK() {
    }

    /**
     * Uses the built-in ID when the caller supplies none.
     */
    public static void init() {
        //内部sid做sdk初始化
        init(INNER_APP_SID);
    }

    public static void init(String sid) {
        //空实现
    }

    /**
     * 请求一条广告
     *
     * @param rewardVideoAdListener 接口监听回调
     */
    public static void loadRewardVideoAd(BaseAdRequestConfig adRequestConfig, RewardVideoAdListener rewardVideoAdListener) {
        DiyLockAdManager.getInstance().loadRewardVideoAd(adRequestConfig, rewardVideoAdListener);
    }
}
