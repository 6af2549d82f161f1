// Stand-in for the Kuaishou (KS) ad SDK, com.kwad.sdk.api.
package com.kwad.sdk.api;

import android.view.View;
import android.view.ViewGroup;

public class KsSplashScreenAd {
    public interface Listener {
        void onAdShowStart();

        void onAdShowEnd();
    }

    /**
     * Shows a blank view and ends instantly.
     */
    public void showSplashView(ViewGroup container, Listener listener) {
        container.addView(new View(container.getContext()));
        listener.onAdShowStart();
        listener.onAdShowEnd();
    }
}
