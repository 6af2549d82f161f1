/*
 * Parses assets/shell_config.json afresh on each call, closing the reader afterwards.
 */
package com.velvidex.config

import com.velvidex.base.business.base.BaseApp
import org.json.JSONObject

/** 壳配置：随包的 assets/shell_config.json */
object ShellConfig {
    fun shellInfo(): JSONObject =
        BaseApp.instance.assets.open("shell_config.json").bufferedReader().use { JSONObject(it.readText()) }
}
