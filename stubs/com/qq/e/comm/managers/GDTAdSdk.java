// Stand-in for the GDT (Tencent Youlianghui) ad SDK, com.qq.e.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    /** Kept from the last init. */
    public static String appId;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }

    /**
     * Always succeeds; onStartFailed is never called.
     */
    public static void start(OnStartListener listener) {
        listener.onStartSuccess();
    }
}
