// Stand-in for the Sensors Analytics SDK (com.sensorsdata.analytics.android.sdk): keeps what is tracked and flushed.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAPI {
    private static SAConfigOptions configOptions;
    private static SensorsDataAPI instance;
    private static final SensorsDataAPI EMPTY = new SensorsDataAPIEmptyImplementation();

    /** Every tracked event as {"event": name, "properties": {...}}, and those a flush has sent. */
    public final List<JSONObject> tracked = new ArrayList<>();
    public final List<JSONObject> flushed = new ArrayList<>();

    SensorsDataAPI() {
    }

    public static SAConfigOptions getConfigOptions() {
        return configOptions;
    }

    /** The started instance, or the empty implementation before the start. */
    public static SensorsDataAPI sharedInstance() {
        return instance != null ? instance : EMPTY;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        configOptions = options;
        instance = new SensorsDataAPI();
    }

    /**
     * Always false here; enableSDK does nothing.
     */
    public static boolean isSDKDisabled() {
        return false;
    }

    public static void enableSDK() {
    }

    /** Forgets the start, so a run or test can start the SDK afresh. */
    public static void reset() {
        configOptions = null;
        instance = null;
    }

    public void track(String eventName, JSONObject properties) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            event.put("properties", properties);
        } catch (JSONException ignored) {
        }
        tracked.add(event);
        if (tracked.size() - flushed.size() >= configOptions.flushBulkSize) flush();
    }

    /**
     * Only copies into flushed; the real SDK sends to its server.
     */
    public void flush() {
        flushed.addAll(tracked.subList(flushed.size(), tracked.size()));
    }
}
