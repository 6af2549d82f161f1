// Stand-in for the Ali (Noah) ad SDK.
package com.noah.api;

import android.app.Activity;

public class RewardedVideoAd {
    public interface AdListener {
        void onAdLoaded(RewardedVideoAd ad);

        void onAdError(String error);

        void onAdShown();

        void onVideoEnd();

        void onRewarded();

        void onAdClosed();
    }

    private final AdListener listener;

    private RewardedVideoAd(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Answers at once and fails only on an empty key, where the SDK loads over the network.
     */
    public static void getAd(Activity activity, String slotKey, AdListener listener) {
        if (slotKey == null || slotKey.isEmpty()) listener.onAdError("empty slot key");
        else listener.onAdLoaded(new RewardedVideoAd(listener));
    }

    public void show(Activity activity) {
        listener.onAdShown();
        listener.onRewarded();
        listener.onVideoEnd();
        listener.onAdClosed();
    }
}
