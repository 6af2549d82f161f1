/*
 * Wraps the inner lock list request as an RxJava Observable that makes a blocking OkHttp call and
 * parses the body with Gson into a BaseResponse.
 */
package com.meltezo.adsdkgroup.loader;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.meltezo.adsdkgroup.helper.Api;
import com.meltezo.adsdkgroup.loader.convert.BaseResponse;
import com.meltezo.adsdkgroup.model.InnerDiyLockAdConfig;
import com.meltezo.adsdkgroup.utils.Json;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;

/**
 * SDK 服务端的广告请求
 */
public class SdkLoaderAd {
    private static final SdkLoaderAd INSTANCE = new SdkLoaderAd();

    public static SdkLoaderAd getInstance() {
        return INSTANCE;
    }

    /**
     * 锁屏内部广告列表，在 io 线程请求，在主线程回调
     */
    public Observable<BaseResponse<InnerDiyLockAdConfig>> getInnerDiyLockAd() {
        // fromCallable defers the call, so nothing is sent until subscription, and each subscriber
        // triggers its own request.
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(Api.innerLockUrl()).build();
            try (Response response = Api.client.newCall(request).execute()) {
                // Non-2xx statuses and null parse results become IOExceptions, which reach
                // observers through onError.
                if (!response.isSuccessful()) throw new IOException("http " + response.code());
                BaseResponse<InnerDiyLockAdConfig> data = Json.gson().fromJson(response.body().string(),
                        new TypeToken<BaseResponse<InnerDiyLockAdConfig>>() {}.getType());
                if (data == null) throw new IOException("empty body");
                return data;
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post));
    }
}
