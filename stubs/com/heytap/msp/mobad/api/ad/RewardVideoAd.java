// Stand-in for the Oppo (heytap) mobad SDK.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;

public class RewardVideoAd {
    private final String posId;
    private final IRewardVideoAdListener listener;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        if (posId == null || posId.isEmpty()) listener.onAdFailed(1, "empty pos id");
        else listener.onAdSuccess();
    }

    /**
     * Plays nothing; fires all four callbacks at once, in order.
     */
    public void showAd() {
        listener.onVideoPlayStart();
        listener.onReward();
        listener.onVideoPlayComplete();
        listener.onAdClose();
    }
}
