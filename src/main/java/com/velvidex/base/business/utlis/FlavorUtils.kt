/*
 * Compares the injected flavor with fixed names. A flavor that matches none of them makes all
 * three checks false.
 */
package com.velvidex.base.business.utlis

import com.velvidex.base.business.base.BaseApp

object FlavorUtils {
    fun isMarketApp(): Boolean = BaseApp.appInfo.flavor() == "market"

    /** 审核 (review) build */
    fun isShenHeApp(): Boolean = BaseApp.appInfo.flavor() == "shenhe"

    fun isClipApp(): Boolean = BaseApp.appInfo.flavor() == "clip"
}
