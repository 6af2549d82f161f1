// Stand-in for the Sensors Analytics SDK (com.sensorsdata.analytics.android.sdk): its start options.
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    public final String serverUrl;
    public boolean logEnabled;
    public int flushInterval = 15 * 1000;
    public int flushBulkSize = 100;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions enableLog(boolean enable) {
        logEnabled = enable;
        return this;
    }

    public SAConfigOptions setFlushInterval(int ms) {
        flushInterval = ms;
        return this;
    }

    public SAConfigOptions setFlushBulkSize(int size) {
        flushBulkSize = size;
        return this;
    }
}
