// Stand-in for the Baidu mobads SDK, com.baidu.mobads.sdk.api.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class ExpressInterstitialAd {
    public interface Listener {
        void onADLoaded();

        void onNoAd(String msg);
    }

    private final String adPlaceId;
    private final Listener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId, Listener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    /**
     * Answers synchronously, without any network fetch, unlike the Baidu SDK.
     */
    public void load() {
        if (adPlaceId == null || adPlaceId.isEmpty()) listener.onNoAd("empty ad place id");
        else listener.onADLoaded();
    }
}
