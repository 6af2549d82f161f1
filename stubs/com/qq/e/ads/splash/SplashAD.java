// Stand-in for the GDT (Tencent Youlianghui) ad SDK, com.qq.e.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAD {
    public interface Listener {
        void onADLoaded();

        void onNoAD(String msg);

        void onADPresent();

        void onADDismissed();
    }

    private final String posId;
    private final Listener listener;

    public SplashAD(Context context, String posId, Listener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        if (posId == null || posId.isEmpty()) listener.onNoAD("empty pos id");
        else listener.onADLoaded();
    }

    /**
     * Adds a blank view and dismisses at once, where the SDK shows an ad first.
     */
    public void showAd(ViewGroup container) {
        container.addView(new View(container.getContext()));
        listener.onADPresent();
        listener.onADDismissed();
    }
}
