/*
 * Reads this app's versionName from the package manager, and returns an empty string if the lookup
 * throws.
 */
package com.meltezo.adsdkgroup.utils;

import android.content.Context;

public class AppUtils {
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
