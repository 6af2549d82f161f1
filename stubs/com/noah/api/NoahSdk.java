// Stand-in for the Ali (Noah) ad SDK.
package com.noah.api;

import android.app.Application;

public class NoahSdk {
    public static void init(Application application, NoahSdkConfig config, GlobalConfig globalConfig) {
    }

    /**
     * A fixed string, not a version.
     */
    public static String getSdkVersionName() {
        return "stub";
    }
}
