package com.velvidex.base.library.tool

import android.webkit.WebSettings
import com.velvidex.base.business.base.BaseApp

object MWebView {
    private var ua: String? = null

    /** The WebView user agent (the system http.agent where WebView is unavailable). */
    fun ua(): String? {
        // Caches the first non-null answer; a null one is tried again on the next call.
        if (ua == null) {
            ua = try {
                WebSettings.getDefaultUserAgent(BaseApp.instance)
            } catch (e: Exception) {
                System.getProperty("http.agent")
            }
        }
        return ua
    }
}
