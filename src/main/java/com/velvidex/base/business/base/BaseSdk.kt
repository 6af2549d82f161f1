package com.velvidex.base.business.base

import com.velvidex.base.library.tool.log.MLog

/** Set-up that needs no privacy consent. */
object BaseSdk {
    fun initBeforePrivacy() {
        // Logging follows the debug flag before any start-up that needs consent.
        MLog.isLogEnable = BaseApp.isDebug()
    }
}
