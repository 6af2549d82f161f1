// Stand-in for the Baidu mobads SDK, com.baidu.mobads.sdk.api.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd {
    public interface Listener {
        void onAdLoaded();

        void onAdFailed(String msg);

        void onAdShow();

        void onPlayCompletion();

        void onRewardVerify();

        void onAdClose();
    }

    private final String adPlaceId;
    private final Listener listener;

    public RewardVideoAd(Context context, String adPlaceId, Listener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        if (adPlaceId == null || adPlaceId.isEmpty()) listener.onAdFailed("empty ad place id");
        else listener.onAdLoaded();
    }

    /**
     * Fires all four callbacks at once, where the Baidu SDK fires them during playback.
     */
    public void show() {
        listener.onAdShow();
        listener.onRewardVerify();
        listener.onPlayCompletion();
        listener.onAdClose();
    }
}
