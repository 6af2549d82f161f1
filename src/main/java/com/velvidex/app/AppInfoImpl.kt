/*
 * Answers IAppInfo queries with this app's identity. Most values are constants. The rest are read
 * at call time from stored debug overrides, device info, the cached group, user and lock state, or
 * the shell configuration. Nothing is kept here, so each call reads its source again.
 */
package com.velvidex.app

import com.velvidex.b.base.MParams
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.info.IAppInfo
import com.velvidex.base.business.utlis.ChannelUtils
import com.velvidex.base.business.utlis.FlavorUtils
import com.velvidex.base.business.utlis.GroupUtils
import com.velvidex.base.library.tool.MDevice
import com.velvidex.base.library.tool.MStore
import com.velvidex.config.ShellConfig
import org.json.JSONObject

class AppInfoImpl : IAppInfo {

    override fun appName(): String {
        return "幸福小农院"
    }

    override fun product(): String {
        return "xfxny2"
    }

    override fun applicationId(): String {
        return "com.hxy.xfxny"
    }

    override fun appId(): String {
        return "1682"
    }

    override fun pkgId(): String {
        return "1287"
    }

    override fun buglyId(): String {
        return "YOUR_BUGLY_APP_ID"
    }

    override fun publicKeyG1(): String {
        return "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK8clF1+5vEe844+HavoT/BhZgiZqHii1b6+3PiLbD4cNyaI7mAkL9sC3J/Feswv4MyEt+oIggdfqG2DVHhHM6kCAwEAAQ=="
    }

    override fun jsKeyG10(): String {
        return ""
    }

    override fun companyName(): String {
        return "示例科技"
    }

    override fun appVersion(): String {
        // Returns the stored debug override when the key is set, otherwise "1.1.1". appVersionCode
        // works the same way with 111.
        return MStore.getString("key_debug_app_version_name", "1.1.1")
    }

    override fun appVersionCode(): Int {
        return MStore.getInt("key_debug_app_version_code", 111)
    }

    override fun adSdkVersion(): String {
        return "2.0.6.2.2.8"
    }

    override fun channel(): String {
        return ChannelUtils.getChannel()
    }

    override fun wxAppId(): String {
        return "YOUR_WX_APP_ID"
    }

    override fun os(): String {
        return "android"
    }

    override fun oaid(): String {
        // deviceId returns this same oaid value, so the two ids always match.
        return MDevice.oaid
    }

    override fun deviceId(): String {
        return MDevice.oaid
    }

    override fun androidId(): String {
        return MDevice.androidId
    }

    override fun keFuId(): String {
        // A customerId that is empty or only whitespace falls back to "0".
        return if (AppCache.Group.data.customerId.isNotBlank()) {
            AppCache.Group.data.customerId
        } else {
            "0"
        }
    }

    override fun isLogin(): Boolean {
        return AppCache.User.isLogin()
    }

    override fun isLockOne(): Boolean {
        return  AppCache.Lock.lockOne
    }

    override fun isLockTwo(): Boolean {
        return  AppCache.Lock.lockTwo
    }

    override fun isLock(): Boolean {
        return AppCache.Lock.isLock()
    }

    override fun flavor(): String {
        return "toufang"
    }

    override fun gameType(): String {
        return "cocos"
    }

    override fun group(): String {
        return "g1"
    }

    override fun marketChannelUi(): String {
        return "default"
    }

    override fun showGuestLoginButton(): Boolean {
        // True if any source allows it: a debug build, FlavorUtils.isShenHeApp, a clip app in
        // group G5, or showGuestBtn in the shell config, which counts as false when the key is
        // absent. Checks stop at the first true, so the shell config is read only when all earlier
        // checks are false.
        return BaseApp.isDebug() || FlavorUtils.isShenHeApp()
            || (GroupUtils.isG5() && FlavorUtils.isClipApp())
            || BaseApp.appInfo.getAppShellConfig().optBoolean("showGuestBtn", false)
    }

    override fun getAppShellConfig(): JSONObject {
        return ShellConfig.shellInfo()
    }

    override fun getJsPrams(): JSONObject {
        // Builds the parameters through MParams on each call instead of keeping one object.
        return MParams.with().putDefault().params
    }

    override fun getOppoKey(): String {
        return "0"
    }

    override fun getOppoSecret(): String {
        return "0"
    }

    override fun containA(): Boolean {
        return false
    }

    override fun isDebug(): Boolean {
        return false
    }

    override fun showPrivacyConfirm(): Boolean {
        return false
    }
}
