// Stand-in for the Baidu mobads SDK, com.baidu.mobads.sdk.api.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd extends RewardVideoAd {
    public FullScreenVideoAd(Context context, String adPlaceId, Listener listener) {
        super(context, adPlaceId, listener);
    }
}
