/*
 * Adds a set of device, app, channel and user headers to each outgoing OkHttp request and passes
 * the rebuilt request down the chain. All values are read on each call. A changed access key,
 * channel or identifier therefore goes out with the next request, without rebuilding the client.
 */
package com.velvidex.base.library.net.interceptor

import android.os.Build
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.library.tool.MTool
import com.velvidex.base.library.tool.MWebView
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so a header the caller already set under one of
        // these names is sent twice.
        val request: Request = chain.request()
            .newBuilder()
            .addHeader("os", BaseApp.getAppInfo().os())
            .addHeader("brand", Build.MANUFACTURER)
            .addHeader("model", Build.MODEL)
            .addHeader("osVersion", Build.VERSION.RELEASE)
            .addHeader("romVersion", "default")
            .addHeader("bs", "default")
            .addHeader("isVp", MTool.useVpn().toString()) //是否开启VPN
            .addHeader("appVersion", BaseApp.getAppInfo().appVersion())
            .addHeader("clientVersion", BaseApp.getAppInfo().appVersionCode().toString())
            .addHeader("sdkVersion", BaseApp.getAppInfo().adSdkVersion())
            .addHeader("channel", BaseApp.getAppInfo().channel())
            .addHeader("appId", BaseApp.getAppInfo().appId())
            .addHeader("ua", MWebView.ua() ?: "")
            .addHeader("user-agent", MWebView.ua() ?: "")
            .addHeader("pkg", BaseApp.getAppInfo().applicationId())
            .addHeader("pkgId", BaseApp.getAppInfo().pkgId())
            .addHeader("product", BaseApp.getAppInfo().product())
            .addHeader("mac", "")
            .addHeader("oaid", BaseApp.getAppInfo().oaid())
            .addHeader("deviceId", BaseApp.getAppInfo().deviceId())
            .addHeader("androidId", BaseApp.getAppInfo().androidId())
            .addHeader("gps", "todo")
            .addHeader("accessKey", AppCache.User.getAccesskey())
            .build()
        // Only the request is changed; the response from the rest of the chain is returned
        // untouched.
        return chain.proceed(request)
    }

}
