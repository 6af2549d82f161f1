// Stand-in for the iQiyi ssp ad SDK.
package com.mcto.sspsdk;

import android.app.Activity;

public class QyRewardVideoAd {
    public interface LoadListener {
        void onRewardVideoAdLoad(QyRewardVideoAd ad);

        void onError(int code, String msg);
    }

    public interface InteractionListener {
        void onAdShow();

        void onVideoComplete();

        void onRewardVerify();

        void onAdClose();
    }

    private InteractionListener listener;

    public static void load(String codeId, LoadListener listener) {
        if (codeId == null || codeId.isEmpty()) listener.onError(1, "empty code id");
        else listener.onRewardVideoAdLoad(new QyRewardVideoAd());
    }

    public void setInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Fires all callbacks at once with no video, unlike the SDK, which reports them during
     * playback.
     */
    public void show(Activity activity) {
        listener.onAdShow();
        listener.onRewardVerify();
        listener.onVideoComplete();
        listener.onAdClose();
    }
}
