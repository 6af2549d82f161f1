/*
 * Debug logging behind a static switch. d writes to logcat under the tag "DLog" only after
 * changeDebugMode(true), and the switch starts off.
 */
package com.meltezo.base.sdk.log;

import android.util.Log;

public class DLog {
    private static boolean debug = false;

    public static void changeDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void d(String msg) {
        if (debug) {
            Log.d("DLog", msg);
        }
    }
}
