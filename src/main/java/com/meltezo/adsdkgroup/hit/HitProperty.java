/*
 * Builds one analytics event as an ordered map of fields, seeded with trace, time, version and
 * user values, and lets callers add more. send then serializes the map with the shared Gson and
 * posts it asynchronously through the shared OkHttp client, unless its ad_action is blacklisted.
 */
package com.meltezo.adsdkgroup.hit;

import com.meltezo.adsdkgroup.AdSDK;
import com.meltezo.adsdkgroup.helper.Api;
import com.meltezo.adsdkgroup.utils.Json;
import com.meltezo.adsdkgroup.utils.MAdStatUtil;
import com.meltezo.base.sdk.log.DLog;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** One SDK hit: HitProperty.hit(name).put(k, v)….send() posts it as JSON to Api.hitUrl(). */
public class HitProperty {
    /** "ad_action" values that are not sent. */
    public static final List<String> BLACK_LIST = new CopyOnWriteArrayList<>();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * Insertion-ordered, so the JSON keeps the put order. Putting an existing key, as
     * MidHitService does for userid or appid, replaces the value but keeps the key in its first
     * position.
     */
    private final Map<String, Object> fields = new LinkedHashMap<>();

    private HitProperty(String name) {
        fields.put("event", name);
        fields.put("trace_id", MAdStatUtil.statTraceID);
        // The device clock in milliseconds, shifted by MAdStatUtil.timeInterval.
        fields.put("timestamp", System.currentTimeMillis() + MAdStatUtil.timeInterval);
        fields.put("sdk_version", AdSDK.instance().getSdkVersion());
        fields.put("app_version", AdSDK.instance().getAppVersion());
        UserProperty user = AdSDK.instance().getUserProperty();
        // When no user property has been set, the identity fields are left out of the event.
        if (user != null) {
            fields.put("appid", user.appid);
            fields.put("userid", user.userid);
            fields.put("product", user.product);
            fields.put("channel", user.activeChannel);
            fields.put("oaid", user.oaid);
            fields.put("android_id", user.androidId);
        }
    }

    public static HitProperty hit(String name) {
        return new HitProperty(name);
    }

    public HitProperty put(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    public void send() {
        Object action = fields.get("ad_action");
        // The check goes through toString, so an ad_action value of any type is matched against
        // the list's strings.
        if (action != null && BLACK_LIST.contains(action.toString())) {
            return;
        }
        try {
            Request request = new Request.Builder().url(Api.hitUrl())
                    .post(RequestBody.create(Json.gson().toJson(fields), JSON)).build();
            Api.client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DLog.d("hit failed " + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Only the request matters here; closing the response releases its connection
                    // without reading the body.
                    response.close();
                }
            });
        } catch (Exception e) {
            // a hit never breaks its caller (e.g. no host suffix yet)
            DLog.d("hit not sent " + e.getMessage());
        }
    }
}
