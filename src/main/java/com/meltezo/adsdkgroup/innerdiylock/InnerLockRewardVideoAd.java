/*
 * Wraps one lock-screen ad from DiyLockAdManager and shows it. Once a listener is set through the
 * chainable setter, showRewardVideoAd opens DiyLockAdVideoActivity on the ad's video URL, gives
 * that activity the listener and reports onAdShow right away.
 */
package com.meltezo.adsdkgroup.innerdiylock;

import android.app.Activity;

import com.meltezo.adsdkgroup.innerdiylock.listener.RewardAdInteractionListener;
import com.meltezo.adsdkgroup.innerdiylock.player.DiyLockAdVideoActivity;
import com.meltezo.adsdkgroup.model.InnerDiyLockAdConfig;

public class InnerLockRewardVideoAd {

    private final InnerDiyLockAdConfig.LockAreaAd lockAreaAd;

    public InnerLockRewardVideoAd(InnerDiyLockAdConfig.LockAreaAd lockAreaAd) {
        this.lockAreaAd = lockAreaAd;
    }

    public InnerDiyLockAdConfig.LockAreaAd getLockAreaAd() {
        return lockAreaAd;
    }

    /**
     * 广告展示交互回调
     */
    private RewardAdInteractionListener rewardAdInteractionListener;

    public InnerLockRewardVideoAd setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.rewardAdInteractionListener = listener;
        return this;
    }

    /**
     * 展示广告，仅在已设置交互回调时生效
     *
     * @param activity Activity
     */
    public void showRewardVideoAd(Activity activity) {

        // Without a listener nothing opens, so callers must set one before showing; onAdShow fires
        // as soon as the launch is requested.
        if (rewardAdInteractionListener != null) {
            DiyLockAdVideoActivity.startAction(activity, lockAreaAd.videoUrl);
            DiyLockAdVideoActivity.setRewardAdInteractionListener(rewardAdInteractionListener);
            rewardAdInteractionListener.onAdShow();
        }
    }
}
