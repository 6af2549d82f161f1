/*
 * Read through BaseApp.appInfo. MParams copies the product, version, channel, id and device fields
 * into its params. LoginActivity reads showGuestLoginButton, MainActivity reads isLogin, and
 * MUrlGet reads product. FlavorUtils, GroupUtils and ChannelUtils read flavor, group and
 * marketChannelUi.
 */
package com.velvidex.base.business.info

import org.json.JSONObject

/** App facts and switches, injected by the app module. */
interface IAppInfo {
    fun appName(): String
    fun product(): String
    fun applicationId(): String
    fun appId(): String
    fun pkgId(): String
    fun buglyId(): String
    fun publicKeyG1(): String
    fun jsKeyG10(): String
    fun companyName(): String
    fun appVersion(): String
    /**
     * An Int, unlike appVersion; MParams sends it as clientVersion.
     */
    fun appVersionCode(): Int
    fun adSdkVersion(): String
    fun channel(): String
    fun wxAppId(): String
    fun os(): String
    fun oaid(): String
    fun deviceId(): String
    fun androidId(): String
    fun keFuId(): String
    fun isLogin(): Boolean
    fun isLockOne(): Boolean
    fun isLockTwo(): Boolean
    fun isLock(): Boolean
    fun flavor(): String
    fun gameType(): String
    fun group(): String
    fun marketChannelUi(): String
    fun showGuestLoginButton(): Boolean
    fun getAppShellConfig(): JSONObject
    fun getJsPrams(): JSONObject
    fun getOppoKey(): String
    fun getOppoSecret(): String
    fun containA(): Boolean
    fun isDebug(): Boolean
    fun showPrivacyConfirm(): Boolean
}
