/*
 * Load outcome: onError with a code and message, or onRewardVideoAdLoad with the loaded ad.
 */
package com.meltezo.adsdkgroup.innerdiylock.listener;

import com.meltezo.adsdkgroup.innerdiylock.InnerLockRewardVideoAd;

public interface RewardVideoAdListener {
    void onError(int code, String msg);

    void onRewardVideoAdLoad(InnerLockRewardVideoAd ad);
}
