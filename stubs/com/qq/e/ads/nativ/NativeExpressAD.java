// Stand-in for the GDT (Tencent Youlianghui) ad SDK, com.qq.e.
package com.qq.e.ads.nativ;

import android.content.Context;

public class NativeExpressAD {
    public interface Listener {
        void onADLoaded();

        void onNoAD(String msg);
    }

    private final String posId;
    private final Listener listener;

    public NativeExpressAD(Context context, String posId, Listener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Answers at once, failing only on an empty id.
     */
    public void loadAD() {
        if (posId == null || posId.isEmpty()) listener.onNoAD("empty pos id");
        else listener.onADLoaded();
    }
}
