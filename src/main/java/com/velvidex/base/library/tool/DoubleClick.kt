package com.velvidex.base.library.tool

import android.os.SystemClock

object DoubleClick {
    /** Time of the previous call (elapsedRealtime ms), 0 before any. */
    var lastTime = 0L

    /** True when called again within [ms] of the previous call. */
    fun doubleClick(ms: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        // One clock shared by all callers. Example, ms = 500: calls at 1000 and 1300 differ by
        // 300, a repeat.
        val repeat = lastTime != 0L && now - lastTime in 0 until ms
        lastTime = now
        return repeat
    }
}
