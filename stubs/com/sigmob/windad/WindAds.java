// Stand-in for the Sigmob (windad) SDK.
package com.sigmob.windad;

import android.app.Application;

public class WindAds {
    private static final WindAds INSTANCE = new WindAds();

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public static String getVersion() {
        return "stub";
    }

    /**
     * Reports success at once and ignores the options, so no setup is done.
     */
    public void init(Application application, WindAdOptions options, OnInitializationListener listener) {
        listener.onInitializationSuccess();
    }

    public void start(OnStartListener listener) {
        listener.onStartSuccess();
    }
}
