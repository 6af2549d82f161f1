// Stand-in for the GDT (Tencent Youlianghui) ad SDK, com.qq.e.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    /**
     * A fixed string, not a version.
     */
    public static String getSDKVersion() {
        return "stub";
    }
}
