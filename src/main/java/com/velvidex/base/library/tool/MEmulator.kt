/*
 * Decides from Build fields whether the app runs on an emulator, then reports that answer as an
 * EMULATOR_CHECK hit before returning it.
 */
package com.velvidex.base.library.tool

import android.content.Context
import android.os.Build
import com.velvidex.base.library.tool.stat.MStat
import com.velvidex.base.library.tool.stat.MStatEvent

object MEmulator {
    /** Looks for emulator build marks and reports the result. */
    @Suppress("UNUSED_PARAMETER")
    fun check(context: Context): Boolean {
        // Any single mark is enough to count as an emulator, and the context argument plays no
        // part in the result.
        val emulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" || Build.PRODUCT.startsWith("sdk")
        MStat.hit(MStatEvent.EMULATOR_CHECK).put("is_emulator", emulator).send()
        return emulator
    }
}
