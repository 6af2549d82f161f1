// Stand-in for the GDT (Tencent Youlianghui) ad SDK, com.qq.e.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

public class UnifiedInterstitialAD {
    public interface Listener {
        void onADReceive();

        void onNoAD(String msg);

        void onADExposure();

        void onVideoComplete();

        void onReward();

        void onADClosed();
    }

    private final String posId;
    private final Listener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, Listener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadFullScreenAD() {
        if (posId == null || posId.isEmpty()) listener.onNoAD("empty pos id");
        else listener.onADReceive();
    }

    /**
     * Fires every callback at once with no ad shown, where the SDK reports them during playback.
     */
    public void showFullScreenAD(Activity activity) {
        listener.onADExposure();
        listener.onReward();
        listener.onVideoComplete();
        listener.onADClosed();
    }
}
