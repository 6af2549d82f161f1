// Stand-in for the Kuaishou (KS) ad SDK, com.kwad.sdk.api.
package com.kwad.sdk.api;

public class KsLoadManager {
    public interface Listener<T> {
        void onError(int code, String msg);

        void onLoad(T ad);
    }

    /**
     * Answers synchronously with a new ad instead of fetching one over the network like Kuaishou's
     * SDK.
     */
    private static <T> void load(String posId, T ad, Listener<T> listener) {
        if (posId == null || posId.isEmpty()) listener.onError(40003, "empty pos id");
        else listener.onLoad(ad);
    }

    public void loadInterstitialAd(String posId, Listener<KsInterstitialAd> listener) {
        load(posId, new KsInterstitialAd(), listener);
    }

    public void loadSplashScreenAd(String posId, Listener<KsSplashScreenAd> listener) {
        load(posId, new KsSplashScreenAd(), listener);
    }

    public void loadRewardVideoAd(String posId, Listener<KsRewardVideoAd> listener) {
        load(posId, new KsRewardVideoAd(), listener);
    }

    public void loadFullScreenVideoAd(String posId, Listener<KsFullScreenVideoAd> listener) {
        load(posId, new KsFullScreenVideoAd(), listener);
    }
}
