// Stand-in for the GDT (Tencent Youlianghui) ad SDK, com.qq.e.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

public class RewardVideoAD {
    public interface Listener {
        void onADLoad();

        void onError(String msg);

        void onADShow();

        void onVideoComplete();

        void onReward();

        void onADClose();
    }

    private final String posId;
    private final Listener listener;
    private boolean valid;

    public RewardVideoAD(Context context, String posId, Listener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Answers at once and fails only on an empty id, where the SDK loads over the network.
     */
    public void loadAD() {
        valid = posId != null && !posId.isEmpty();
        if (valid) listener.onADLoad();
        else listener.onError("empty pos id");
    }

    /** True once loaded and until shown. */
    public boolean isValid() {
        return valid;
    }

    public void showAD(Activity activity) {
        valid = false;
        listener.onADShow();
        listener.onReward();
        listener.onVideoComplete();
        listener.onADClose();
    }
}
