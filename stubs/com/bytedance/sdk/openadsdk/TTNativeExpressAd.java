// Stand-in for the TT (Pangle) ad SDK, com.bytedance.sdk.openadsdk.
package com.bytedance.sdk.openadsdk;

public class TTNativeExpressAd {
    public void destroy() {
    }
}
