/*
 * Starts a local MockWebServer and swaps Api.client for a copy whose interceptor rewrites each
 * request's scheme, host and port to point at it, keeping the path and query. stop puts the saved
 * client back and shuts the server down.
 */
package com.meltezo.adsdkgroup

import com.meltezo.adsdkgroup.helper.Api
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockWebServer

/** Sends every request of the SDK's client to a local MockWebServer in place of the SDK's server. */
object TestServer {
    private var server: MockWebServer? = null
    private var original: OkHttpClient? = null

    @JvmStatic
    fun start(): MockWebServer {
        // Stopping first keeps original as the real client even when start is called twice in a
        // row.
        stop()
        val s = MockWebServer()
        s.start()
        server = s
        original = Api.client
        Api.client = Api.client.newBuilder().addInterceptor { chain ->
            val r = chain.request()
            chain.proceed(r.newBuilder().url(r.url.newBuilder().scheme("http").host(s.hostName).port(s.port).build()).build())
        }.build()
        return s
    }

    @JvmStatic
    fun stop() {
        original?.let { Api.client = it }
        original = null
        server?.shutdown()
        server = null
    }
}
