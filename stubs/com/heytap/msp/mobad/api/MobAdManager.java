// Stand-in for the Oppo (heytap) mobad SDK.
package com.heytap.msp.mobad.api;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.IInitListener;

public class MobAdManager {
    private static final MobAdManager INSTANCE = new MobAdManager();

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Succeeds at once, ignoring the app id.
     */
    public void init(Context context, String appId, InitParams params, IInitListener listener) {
        listener.onSuccess();
    }

    public String getSdkVerName() {
        return "stub";
    }
}
