// Stand-in for the Huawei HMS ads SDK.
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    public static boolean inited;

    public static void init(Context context) {
        inited = true;
    }
}
