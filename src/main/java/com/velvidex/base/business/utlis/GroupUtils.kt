/*
 * Tests the injected group name for exact, case-sensitive matches, so any other value, such as
 * "G1", makes all four checks false.
 */
package com.velvidex.base.business.utlis

import com.velvidex.base.business.base.BaseApp

object GroupUtils {
    fun isG1(): Boolean = BaseApp.appInfo.group() == "g1"
    fun isG5(): Boolean = BaseApp.appInfo.group() == "g5"
    fun isG7(): Boolean = BaseApp.appInfo.group() == "g7"
    fun isG10(): Boolean = BaseApp.appInfo.group() == "g10"
}
