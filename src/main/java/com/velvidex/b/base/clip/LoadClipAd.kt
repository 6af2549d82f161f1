/*
 * A single eagerly built instance whose initData asks AdConfigData to initialise its config,
 * passing false.
 */
package com.velvidex.b.base.clip

import com.meltezo.adsdkgroup.config.AdConfigData

/** 剪辑类应用的广告数据 */
class LoadClipAd private constructor() {

    fun initData() {
        AdConfigData.getInstance().initConfig(false)
    }

    companion object {
        private val instance = LoadClipAd()
        fun instance(): LoadClipAd = instance
    }
}
