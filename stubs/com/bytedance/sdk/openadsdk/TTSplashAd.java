// Stand-in for the TT (Pangle) ad SDK, com.bytedance.sdk.openadsdk.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

public class TTSplashAd {
    public interface Listener {
        void onAdShow();

        void onAdTimeOver();
    }

    /**
     * Shows a blank view and ends instantly.
     */
    public void showSplashView(ViewGroup container, Listener listener) {
        container.addView(new View(container.getContext()));
        listener.onAdShow();
        listener.onAdTimeOver();
    }
}
