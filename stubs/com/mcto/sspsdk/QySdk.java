// Stand-in for the iQiyi ssp ad SDK.
package com.mcto.sspsdk;

import android.app.Application;

public class QySdk {
    /**
     * Does nothing here.
     */
    public static void init(Application application, QySdkConfig config) {
    }
}
