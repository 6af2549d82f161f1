/*
 * Builds a JSONObject of shared parameters. with() makes an empty instance, and putDefault() fills
 * params from BaseApp.appInfo and the signed-in user in AppCache. putDefault returns the same
 * instance, so calls can be chained.
 */
package com.velvidex.b.base

import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import org.json.JSONObject

/** 给游戏脚本的公共参数 */
class MParams private constructor() {
    val params = JSONObject()

    fun putDefault(): MParams {
        val info = BaseApp.appInfo
        // Values are read at call time, so calling putDefault again overwrites each key with the
        // current values. Before sign-in, userId reads "0" and accessKey reads "" from AppCache's
        // defaults.
        params.put("product", info.product())
            .put("appVersion", info.appVersion())
            .put("clientVersion", info.appVersionCode())
            .put("sdkVersion", info.adSdkVersion())
            .put("channel", info.channel())
            .put("appId", info.appId())
            .put("pkgId", info.pkgId())
            .put("pkg", info.applicationId())
            .put("oaid", info.oaid())
            .put("deviceId", info.deviceId())
            .put("androidId", info.androidId())
            .put("userId", AppCache.User.userId)
            .put("accessKey", AppCache.User.accesskey)
        return this
    }

    companion object {
        fun with(): MParams = MParams()
    }
}
