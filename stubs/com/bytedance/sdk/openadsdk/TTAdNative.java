// Stand-in for the TT (Pangle) ad SDK, com.bytedance.sdk.openadsdk.
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
    public interface Listener<T> {
        void onError(int code, String message);

        void onLoad(T ad);
    }

    /**
     * Answers synchronously with a new ad object instead of fetching one over the network like
     * Pangle.
     */
    private static <T> void load(String codeId, T ad, Listener<T> listener) {
        if (codeId == null || codeId.isEmpty()) listener.onError(40006, "empty code id");
        else listener.onLoad(ad);
    }

    public void loadNativeExpressAd(String codeId, Listener<TTNativeExpressAd> listener) {
        load(codeId, new TTNativeExpressAd(), listener);
    }

    public void loadSplashAd(String codeId, Listener<TTSplashAd> listener) {
        load(codeId, new TTSplashAd(), listener);
    }

    public void loadRewardVideoAd(String codeId, Listener<TTRewardVideoAd> listener) {
        load(codeId, new TTRewardVideoAd(), listener);
    }

    public void loadFullScreenVideoAd(String codeId, Listener<TTFullScreenVideoAd> listener) {
        load(codeId, new TTFullScreenVideoAd(), listener);
    }
}
