// Stand-in for the TT (Pangle) ad SDK, com.bytedance.sdk.openadsdk.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    public interface Listener {
        void onAdShow();

        void onVideoComplete();

        void onRewardVerify();

        void onAdClose();
    }

    /**
     * Fires every callback at once, not during playback.
     */
    public void showRewardVideoAd(Activity activity, Listener listener) {
        listener.onAdShow();
        listener.onRewardVerify();
        listener.onVideoComplete();
        listener.onAdClose();
    }
}
