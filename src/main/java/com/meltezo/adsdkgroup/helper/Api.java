package com.meltezo.adsdkgroup.helper;

import okhttp3.OkHttpClient;

/** The SDK server's endpoints and the one client every SDK request goes through. */
public class Api {
    /**
     * Must be set before the first request. host() reads it on every call, so a change applies to
     * the next URL built.
     */
    public static String hostSuffix;
    public static OkHttpClient client = new OkHttpClient();

    private static String host() {
        return "https://adsdk." + hostSuffix;
    }

    public static String configUrl() {
        return host() + "/api/ad/config";
    }

    public static String hitUrl() {
        return host() + "/api/hit";
    }

    public static String innerLockUrl() {
        return host() + "/api/ad/innerlock";
    }
}
