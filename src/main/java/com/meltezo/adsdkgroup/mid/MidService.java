/*
 * Holds one process-wide set of device, app and user values for the monitoring service.
 * getInstance returns the single eagerly created instance, and init overwrites every field in one
 * call. The fields are package-private, so code in the same package reads them directly. Until
 * init runs, the strings are null and appId is 0.
 */
package com.meltezo.adsdkgroup.mid;

import android.app.Application;

/** Keeps the device and user values of the monitoring service. */
public class MidService {
    private static final MidService INSTANCE = new MidService();
    String userId;
    String channel;
    String accesskey;
    String appVersion;
    String osVersion;
    int appId;
    String oaid;
    String androidId;
    String brand;
    String ua;
    String product;
    Application application;

    public static MidService getInstance() {
        return INSTANCE;
    }

    public void init(String userId, String channel, String accesskey, String appVersion, String osVersion, int appId,
                     String oaid, String androidId, String brand, String ua, String product, Application application) {
        this.userId = userId;
        this.channel = channel;
        this.accesskey = accesskey;
        this.appVersion = appVersion;
        this.osVersion = osVersion;
        this.appId = appId;
        this.oaid = oaid;
        this.androidId = androidId;
        this.brand = brand;
        this.ua = ua;
        this.product = product;
        this.application = application;
    }
}
