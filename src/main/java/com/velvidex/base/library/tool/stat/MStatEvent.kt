/*
 * Holds string constants used as analytics event names, with WeChat login and authorization names
 * grouped in nested objects. When a constant is passed to MStat.hit, its value becomes the tracked
 * event name. Renaming a constant leaves reports unchanged, but editing its value starts a new
 * event name.
 */
package com.velvidex.base.library.tool.stat

/**
 * 神策埋点事件
 */
object MStatEvent {
    const val GAME_LOAD_OVER = "GameLoadOver" // 游戏加载完成
    const val OPEN_SPLASH_AD = "OpenSplashAd" // Splash广告上报
    const val AD_LOAD_STATISTICS = "AdLoadStatistics"
    const val AD_LOAD_STEP = "AdLoadStep"
    const val JS_STAT = "JsStat" // JS埋点
    /**
     * The value does not always spell out the constant name: OPEN_A sends OpenAPage and OPEN_GAME
     * sends OpenGamePage.
     */
    const val OPEN_A = "OpenAPage"
    const val OPEN_GAME = "OpenGamePage"
    const val LEVEL_PASS = "LevelPass"
    const val OPEN_APP = "OpenApp" // 打开app
    const val APP_USE = "AppUse" //APP使用埋点

    /**
     * Both values start upper-case, like most names in this object.
     */
    const val GET_ANDROID_ID_FAILED = "GetAndroidIdFailed" // 获取安卓ID失败
    const val GET_OAID_FAILED = "GetOaidFailed" // 获取OAID失败

    //微信登录
    object LoginAction {
        const val START_WECHAT_LOGIN = "StartWechatLogin"
        const val START_WECHAT_LOGIN_FAILED = "StartWechatLoginFailed"
        const val WECHAT_LOGIN_SUCCESS = "WechatLoginSuccess"
        const val WECHAT_LOGIN_CANCEL = "WechatLoginCancel"
        const val WECHAT_LOGIN_FAILED = "WechatLoginFailed"
        /**
         * The value, WechatLoginFailedTokenEmpty, is longer than the constant name, so search
         * reports by the value.
         */
        const val WECHAT_TOKEN_EMPTY = "WechatLoginFailedTokenEmpty"
        const val WECHAT_NOT_INSTALLED = "WechatNotInstalled"
        const val CLICK_WECHAT_LOGIN = "ClickWechatLogin"
        const val CLICK_GUEST_LOGIN = "ClickGuestLogin"
    }

    //微信授权接口回调
    object BusinessAction {
        /**
         * Follows the same start, failure, cancel and success pattern as LoginAction, plus a
         * low-version case.
         */
        const val START_WECHAT_BUSINESS = "StartWechatBusiness"
        const val WECHAT_VERSION_LOW = "WechatVersionLow"
        const val WECHAT_BUSINESS_FAILED = "WechatBusinessFailed"
        const val WECHAT_BUSINESS_CANCEL = "WechatBusinessCancel"
        const val WECHAT_BUSINESS_SUCCESS = "WechatBusinessSuccess"
    }

    //app点击事件
    const val APP_CLICK = "AppClick"

    //app通知状态
    const val APP_NOTIFICATION = "appNotification"

    //其他Error
    const val OTHER_ERROR = "OtherError"

    //重启
    const val CALL_RESTART = "callRestart"

    //请求
    const val HTTP_REQUEST = "HttpRequest"

    //解析错误
    const val HTTP_PARSE_ERROR = "ParserError"

    //wechat
    const val WECHAT_INSTALL_CHECK = "WechatInstallCheck"

    //通用顶级点击事件
    const val CLICK_EVENT="ClickEvent"

    /**
     * apm and crash are all lower-case, as are reportAdbMode and syncServerTime below; values are
     * tracked exactly as written, so match them with this case.
     */
    const val APM = "apm"

    const val APM_CRASH = "crash"

    const val APP_DATA = "AppData" // app数据统计

    const val APP_PERFORMANCE = "AppPerformance" // app性能监控

    const val APP_FOREGROUND = "AppForeground" //app进入前台时埋点

    const val APP_BACKGROUND = "AppBackground" //app进入后台时埋点

    const val APP_PAGE_VIEW = "AppPageView" //app 页面浏览事件

    const val REPORT_ADB_MODE = "reportAdbMode" //adb 模式

    /**
     * Constant and value differ here (JsCallNative), as with ENTER_LOGIN, which sends
     * OpenLoginPage.
     */
    const val JS_FUNCTION = "JsCallNative" //js调起原生函数

    const val ENTER_STEP = "EnterStep" //进入步骤

    const val ENTER_LOGIN = "OpenLoginPage" //打开登录页

    const val SYNC_SERVER_TIME = "syncServerTime" //同步服务器时间

    const val EMULATOR_CHECK = "EmulatorCheck" //模拟器检测结果

    /**
     * BUSINESS_EVENT and LOGIN_EVENT are the general-purpose names, separate from the specific
     * login names in LoginAction.
     */
    const val BUSINESS_EVENT = "BusinessEvent" //通用业务埋点
    const val LOGIN_EVENT = "LoginEvent" //通用登录埋点
}
