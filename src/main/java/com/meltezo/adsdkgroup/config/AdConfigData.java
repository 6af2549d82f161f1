package com.meltezo.adsdkgroup.config;

import android.content.SharedPreferences;

import com.meltezo.adsdkgroup.AdSDK;
import com.meltezo.adsdkgroup.helper.Api;
import com.meltezo.adsdkgroup.helper.Const;
import com.meltezo.adsdkgroup.helper.Pref;
import com.meltezo.adsdkgroup.hit.UserProperty;
import com.meltezo.adsdkgroup.model.task.AdConfig;
import com.meltezo.adsdkgroup.model.task.CoefTool;
import com.meltezo.adsdkgroup.utils.Json;
import com.meltezo.base.sdk.log.DLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's ad config: fetched from the SDK server, kept in Pref, its coefficients handed to CoefTool,
 * its network ids and switches kept in Pref for the next start.
 */
public class AdConfigData {
    private static final AdConfigData INSTANCE = new AdConfigData();
    /**
     * volatile because apply sets it on the HTTP callback thread while callers read it on their
     * own threads.
     */
    private volatile AdConfig config;

    public static AdConfigData getInstance() {
        return INSTANCE;
    }

    /** useCache: apply the kept config, if any, instead of fetching. */
    public void initConfig(boolean useCache) {
        // getConfig() loads the kept config from Pref on first use, so the cached path also works
        // after a restart. With nothing kept, or with useCache false, it fetches instead.
        if (useCache && getConfig() != null) {
            apply(config);
            return;
        }
        UserProperty user = AdSDK.instance().getUserProperty();
        HttpUrl url = HttpUrl.get(Api.configUrl()).newBuilder()
                .addQueryParameter("appId", String.valueOf(AdSDK.instance().getAppId()))
                .addQueryParameter("product", user == null ? "" : user.getProduct())
                .addQueryParameter("userId", user == null ? "" : String.valueOf(user.getUserid()))
                .addQueryParameter("appVersion", AdSDK.instance().getAppVersion())
                .addQueryParameter("sdkVersion", AdSDK.instance().getSdkVersion())
                .build();
        // The fetch is asynchronous, so this returns before the config arrives. A failure is only
        // logged, and the current config stays in use.
        Api.client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DLog.d("ad config failed " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the response on every path, including the early return
                // on a non-2xx status.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        DLog.d("ad config http " + r.code());
                        return;
                    }
                    // Malformed JSON throws a RuntimeException, which is caught below. An empty
                    // body gives null and changes nothing.
                    AdConfig loaded = Json.gson().fromJson(r.body().string(), AdConfig.class);
                    if (loaded != null) {
                        apply(loaded);
                        loaded.remember();
                    }
                } catch (RuntimeException e) {
                    DLog.d("ad config bad " + e.getMessage());
                }
            }
        });
    }

    private void apply(AdConfig loaded) {
        // The server's network ids and switches, read by the set…AppId calls of the next start;
        // a field the config leaves out writes nothing.
        SharedPreferences.Editor editor = Pref.edit();
        if (loaded.ttAppId != null) editor.putString(Const.RememberKey.APPID_TT, loaded.ttAppId);
        if (loaded.gdtAppId != null) editor.putString(Const.RememberKey.APPID_GDT, loaded.gdtAppId);
        if (loaded.ksAppId != null) editor.putString(Const.RememberKey.APPID_KS, loaded.ksAppId);
        if (loaded.isOpenGdt != null) editor.putBoolean(Const.RememberKey.IS_OPEN_GDT, loaded.isOpenGdt);
        if (loaded.isOpenKs != null) editor.putBoolean(Const.RememberKey.IS_OPEN_KS, loaded.isOpenKs);
        editor.apply();
        // Coefficients first, so a load that sees the new config ranks its slots with them.
        CoefTool.init(loaded.gdtBidPos, loaded.sigmoList, loaded.ecpmCoefficientConfig);
        config = loaded;
    }

    /**
     * Returns null until a config has been either fetched or kept in Pref.
     */
    public AdConfig getConfig() {
        if (config == null) {
            config = Pref.remembered(Const.RememberKey.INIT_CONFIG, AdConfig.class);
        }
        return config;
    }
}
