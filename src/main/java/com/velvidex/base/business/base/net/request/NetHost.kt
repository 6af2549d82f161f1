/*
 * Builds base URLs for backend services from a stored domain suffix, and picks test hosts for the
 * user and payment services when the offline switch is on. The suffix is read from MStore when the
 * object is first used, and each assignment writes it back. getServerPrefix adds a path prefix
 * chosen from the user's group and the product.
 */
package com.velvidex.base.business.base.net.request

import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.utlis.GroupUtils
import com.velvidex.base.library.tool.MStore
import com.velvidex.base.library.tool.log.MLog

/**
 * 后端接口对网络域名(host)的处理
 *
 */
object NetHost {

    /**
     * Read once lazily and defaults to the debug flag, so later store changes take effect only
     * after restart. First use requires BaseApp.onCreate to have set appInfo.
     */
    private val offlineSwitch: Boolean by lazy {
        MStore.getBoolean("key_debug_net_switch", BaseApp.isDebug())
    }

    fun isOffline(): Boolean = offlineSwitch

    /////////////////////////////////////////////////////////
    ///////////////   域名后缀切换   ////////////////////////////
    ///////////////////////////////////////////////////////////

    val hostSuffixList: List<String> = listOf(
        "backup-host-one.example",
        "backup-host-two.example",
    )

    var currentHostSuffix: String = MStore.getString("key_host_suffix", "primary-host.example")
        set(hostSuffix) {
            MLog.d("设置当前域名后缀：$hostSuffix")
            MStore.putString("key_host_suffix", hostSuffix)
            field = hostSuffix
        }

    // 用户服务测试环境
    private var HOST_USER_OFFLINE = "http://test-account.example"

    // 测试环境
    private var HOST_BP_API_OFFLINE = "http://test-payment.example"

    /**
     * sapi
     */
    fun hostSAPI(): String {
        return "https://sapi.$currentHostSuffix"
    }

    fun hostUser(): String {
        // Only hostUser and hostBpApi check the offline switch; every other host always uses the
        // current suffix.
        return if (isOffline()) HOST_USER_OFFLINE else "https://user.$currentHostSuffix"
    }

    fun hostBpApi(): String {
        return if (isOffline()) HOST_BP_API_OFFLINE else "https://bp-api.$currentHostSuffix"
    }

    /**
     * 埋点上报
     */
    fun hostStat(): String {
        return "https://dcs.${currentHostSuffix}/data/v1?project=mvp"
    }

    /**
     * asa服务
     */
    fun hostAsa(): String {
         return "https://asa.$currentHostSuffix"
    }

    /**
     * oppo推送
     */
    fun hostOppoPush(): String {
        return "http://oppo-push.$currentHostSuffix"
    }

    /**
     * 分组 g5 的host
     */
    fun hostGroup5(): String {
        return "https://group5.$currentHostSuffix"
    }

    /**
     * 客服聊天系统h5使用的域名
     */
    fun hostYsfChatH5(): String {
        return "https://ysfchath5.$currentHostSuffix"
    }

    /**
     * 服务器前缀
     */
    fun getServerPrefix(): String {
        // Groups are tested in the order G1, G5, G7, G10, and the first match wins. For example,
        // G5 with product hhytl gives /shua-hhytl2, and no matching group gives an empty prefix.
        return if (GroupUtils.isG1()) {
            "/bubuduo-${BaseApp.appInfo.product()}"
        } else if (GroupUtils.isG5()) {
            when {
                BaseApp.appInfo.product() == "dfytl" -> "/shua-hhytl"
                BaseApp.appInfo.product() == "hhytl" -> "/shua-hhytl2"
                BaseApp.appInfo.product() == "ddhj2" -> "/shua-ddhj"
                else -> "/shua-${BaseApp.appInfo.product()}"//普通情况前缀是shua-product
            }
        } else if (GroupUtils.isG7()) {
            "/g7-${BaseApp.appInfo.product()}"
        } else if (GroupUtils.isG10()) {
            "/g10-${BaseApp.appInfo.product()}"
        } else {
            ""
        }
    }

    /**
     * 是否支持切换域名后缀后自动重试
     */
    fun needChangeHostSuffixRetry(): Boolean {
        return true
    }
}
