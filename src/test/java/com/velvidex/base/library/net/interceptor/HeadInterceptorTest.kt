/*
 * Sends one real call to a local MockWebServer through an OkHttp client that holds only
 * HeadInterceptor. It checks that the request carried the fixed device and app headers, plus the
 * access key taken from AppCache.User.
 */
package com.velvidex.base.library.net.interceptor

import com.velvidex.base.business.cache.AppCache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HeadInterceptorTest {

    @Test
    fun callCarriesDeviceAppAndUserHeaders() {
        // Set before the call so the accessKey header can be matched against a known value below.
        AppCache.User.accesskey = "key-1"
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("ok"))
        server.start()
        try {
            val client = OkHttpClient.Builder().addInterceptor(HeadInterceptor()).build()
            val request = Request.Builder().url(server.url("/x")).header("channel", "mine").build()
            client.newCall(request).execute().use { assertEquals("ok", it.body!!.string()) }
            val sent = server.takeRequest()
            mapOf(
                "os" to "android", "appVersion" to "1.1.1", "clientVersion" to "111", "sdkVersion" to "2.0.6.2.2.8",
                "appId" to "1682", "pkg" to "com.hxy.xfxny", "pkgId" to "1287", "product" to "xfxny2",
                "accessKey" to "key-1",
            ).forEach { (name, value) -> assertEquals(name, value, sent.getHeader(name)) }
            // The request's own channel header is kept and the interceptor adds "default" after
            // it, so both values arrive in this order.
            assertEquals(listOf("mine", "default"), sent.headers.values("channel"))
        } finally {
            server.shutdown()
        }
    }
}
