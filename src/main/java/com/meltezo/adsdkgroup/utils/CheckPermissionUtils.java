/*
 * Collects device facts as plain values. It reports whether USB debugging and accessibility are
 * switched on in system settings, and whether an su binary exists at any path in a fixed list. It
 * also gives this app's mode for three app ops as one string. Each check reads the platform
 * directly on every call, and the class keeps no state.
 */
package com.meltezo.adsdkgroup.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;

import java.io.File;

/** Device checks reported by the SDK's permission hit. */
public class CheckPermissionUtils {
    /**
     * Checked in order, and the check stops at the first path that exists.
     */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/sd/xbin/su", "/vendor/bin/su", "/su/bin/su", "/data/local/xbin/su", "/data/local/bin/su"};
    private static final String[] OPS = {AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
            AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.OPSTR_MOCK_LOCATION};

    /** USB debugging switched on. */
    public static boolean checkADBEnable(Context context) {
        // A missing setting reads as 0, so only an explicit 1 counts as enabled.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }

    public static boolean isAccessibilityEnabled(Context context) {
        // The same rule applies here: an absent setting counts as off.
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) == 1;
    }

    /** An su binary is present. */
    public static boolean isRoot(Context context) {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** This app's mode of each op in OPS, e.g. "android:system_alert_window=3,…" (0 = allowed). */
    public static String getAppOps(Context context) {
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        StringBuilder sb = new StringBuilder();
        for (String op : OPS) {
            int mode;
            try {
                // checkOpNoThrow reports a denied op as a mode value instead of throwing. Any
                // exception that is still caught is recorded as -1 for that op.
                mode = manager.checkOpNoThrow(op, Process.myUid(), context.getPackageName());
            } catch (Exception e) {
                mode = -1;
            }
            // The comma goes before every entry except the first, so the result reads
            // "a=0,b=3,c=-1" with no leading or trailing separator.
            sb.append(sb.length() > 0 ? "," : "").append(op).append('=').append(mode);
        }
        return sb.toString();
    }
}
