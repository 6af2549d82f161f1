// Stand-in for the Baidu mobads SDK, com.baidu.mobads.sdk.api.
package com.baidu.mobads.sdk.api;

public class AdSettings {
    /**
     * Returns a fixed "stub", not the SDK's real version string.
     */
    public static String getSDKVersion() {
        return "stub";
    }
}
