/*
 * Reports foreground use time from a main-thread task that reschedules itself every minute.
 */
package com.velvidex.base.business.utlis

import android.os.Handler
import android.os.Looper
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.library.tool.stat.MStat
import com.velvidex.base.library.tool.stat.MStatEvent

object MAppUseTimeUtils {
    private const val PERIOD_MS = 60_000L

    /** Every minute the app spends in front, hits APP_USE with its foreground time so far (ms). */
    fun reportAppUseTimePeriodic() {
        val handler = Handler(Looper.getMainLooper())
        // The counter is captured by the runnable, so each call starts its own counter at 0 and
        // runs its own loop; two calls send two series.
        var useTime = 0L
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (BaseApp.isAppForeground) {
                    useTime += PERIOD_MS
                    MStat.hit(MStatEvent.APP_USE).put("use_time", useTime).send()
                }
                // Reposts every period whether or not the app is in front, so background minutes
                // are skipped rather than counted. For example, three foreground ticks, one
                // background tick and one more foreground tick send 60000, 120000, 180000 and then
                // 240000.
                handler.postDelayed(this, PERIOD_MS)
            }
        }, PERIOD_MS)
    }
}
