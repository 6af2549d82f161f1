// Stand-in for the Sensors Analytics SDK (com.sensorsdata.analytics.android.sdk): the instance before a start.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public class SensorsDataAPIEmptyImplementation extends SensorsDataAPI {
    @Override
    public void track(String eventName, JSONObject properties) {
    }

    @Override
    public void flush() {
    }
}
