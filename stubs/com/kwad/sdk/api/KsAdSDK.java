// Stand-in for the Kuaishou (KS) ad SDK, com.kwad.sdk.api.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    /** Kept from the last init. */
    public static String appId;

    public static void init(Context context, SdkConfig config) {
        appId = config.appId;
        config.callback.onSuccess();
    }

    public static void start() {
    }

    public static String getSDKVersion() {
        return "stub";
    }

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager();
    }
}
