package com.velvidex.base.business.utlis

import com.velvidex.base.business.base.BaseApp

object ChannelUtils {
    /** No channel is written into this build, so every install reports the default one. */
    fun getChannel(): String = "default"

    /**
     * Comes from the app module, unlike getChannel.
     */
    fun getMarketChannel(): String = BaseApp.appInfo.marketChannelUi()
}
