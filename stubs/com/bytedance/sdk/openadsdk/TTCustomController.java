// Stand-in for the TT (Pangle) ad SDK, com.bytedance.sdk.openadsdk.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public String getDevOaid() {
        return null;
    }
}
