/*
 * Static logger that prefixes every tag with "adSdk" and writes through android.util.Log only
 * while enableDebug is true. Each one-argument overload passes an empty tag, and each two-argument
 * overload picks a level. All of them meet in log, which maps the level to the matching Log call.
 * The object overload first turns its argument into JSON with fastjson.
 */
package com.meltezo.adsdkgroup.helper;

import android.util.Log;

import com.alibaba.fastjson.JSON;

public class ALog {

    private static final String TAG = "adSdk";

    public enum LogLevel {
        DEBUG,
        INFO,
        WARN,
        ERROR
    }

    /**
     * Off by default, so nothing is logged until a caller sets it to true.
     */
    public static boolean enableDebug = false;

    public static void d(String tag, Object obj) {
        if (enableDebug) {
            try {
                // Appends the object's JSON to the given text and logs it under the default tag
                // "adSdk" (the empty tag), so the tag argument does not pick the log tag here.
                d("", tag + JSON.toJSONString(obj));
            } catch (Exception e) {
                Log.e(TAG, "e=" + e.getMessage());
            }
        }
    }

    public static void i(String msg) {
        i("", msg);
    }

    public static void i(String tag, String msg) {
        log(LogLevel.INFO, tag, msg);
    }

    public static void w(String msg) {
        w("", msg);
    }

    public static void w(String tag, String msg) {
        log(LogLevel.WARN, tag, msg);
    }

    public static void d(String msg) {
        d("", msg);
    }

    public static void d(String tag, String msg) {
        log(LogLevel.DEBUG, tag, msg);
    }

    public static void e(String msg) {
        e("", msg);
    }

    public static void e(String tag, String msg) {
        log(LogLevel.ERROR, tag, msg);
    }

    private static void log(LogLevel level, String tag, String msg) {
        // An empty tag keeps "adSdk" and any other is appended, so i("net", "x") logs under
        // "adSdk_net".
        tag = tag.isEmpty() ? TAG : TAG + "_" + tag;
        if (enableDebug) {
            switch (level) {
                case DEBUG:
                    Log.d(tag, msg);
                    break;
                case ERROR:
                    Log.e(tag, msg);
                    break;
                case WARN:
                    Log.w(tag, msg);
                    break;
                case INFO:
                    Log.i(tag, msg);
                    break;
            }
        }
    }
}
