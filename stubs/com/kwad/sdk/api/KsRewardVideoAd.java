// Stand-in for the Kuaishou (KS) ad SDK, com.kwad.sdk.api.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd {
    public interface Listener {
        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onRewardVerify();

        void onPageDismiss();
    }

    /**
     * Fires every callback at once, not during playback.
     */
    public void showRewardVideoAd(Activity activity, Listener listener) {
        listener.onVideoPlayStart();
        listener.onRewardVerify();
        listener.onVideoPlayEnd();
        listener.onPageDismiss();
    }
}
