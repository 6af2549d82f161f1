// Stand-in for the Vivo mobilead SDK.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoRewardVideoAd {
    public interface Listener {
        void onAdReady();

        void onAdFailed(VivoAdError error);

        void onAdShow();

        void onVideoCompletion();

        void onRewardVerify();

        void onAdClose();
    }

    private final String posId;
    private final Listener listener;

    public UnifiedVivoRewardVideoAd(Activity activity, String posId, Listener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        if (posId == null || posId.isEmpty()) listener.onAdFailed(new VivoAdError("empty pos id"));
        else listener.onAdReady();
    }

    /**
     * Fires every callback at once with no video, where the SDK reports them during playback.
     */
    public void showAd(Activity activity) {
        listener.onAdShow();
        listener.onRewardVerify();
        listener.onVideoCompletion();
        listener.onAdClose();
    }
}
