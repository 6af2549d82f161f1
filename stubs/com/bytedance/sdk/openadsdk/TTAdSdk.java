// Stand-in for the TT (Pangle) ad SDK, com.bytedance.sdk.openadsdk.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    /** Kept from the last init. */
    public static String appId;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static class AdManager {
        public String getSDKVersion() {
            return "stub";
        }

        public TTAdNative createAdNative(Context context) {
            return new TTAdNative();
        }
    }

    public static void init(Context context, TTAdConfig config) {
        appId = config.appId;
    }

    /**
     * Reports success at once; Pangle first starts its SDK.
     */
    public static void start(Callback callback) {
        callback.success();
    }

    public static AdManager getAdManager() {
        return new AdManager();
    }
}
