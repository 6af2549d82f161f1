/*
 * Sends one mid_loading event built from values held by MidService, with the reporting place in
 * extend1.
 */
package com.meltezo.adsdkgroup.mid;

import com.meltezo.adsdkgroup.hit.HitProperty;

public class MidHitService {
    /** Reports the monitoring values kept by MidService, with where the report comes from. */
    public static void hitLoading(String product, String where) {
        MidService mid = MidService.getInstance();
        // Values put here replace the same keys HitProperty already set, such as userid, appid and
        // channel, while keeping their original field order.
        HitProperty.hit("MidData")
                .put("ad_action", "mid_loading")
                .put("product", product)
                .put("extend1", where)
                .put("userid", mid.userId)
                .put("channel", mid.channel)
                .put("app_version", mid.appVersion)
                .put("os_version", mid.osVersion)
                .put("appid", mid.appId)
                .put("oaid", mid.oaid)
                .put("android_id", mid.androidId)
                .put("brand", mid.brand)
                .put("ua", mid.ua)
                .send();
    }
}
