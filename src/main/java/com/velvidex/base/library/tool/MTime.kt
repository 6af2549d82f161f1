package com.velvidex.base.library.tool

import android.os.SystemClock
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MTime {
    val elapsedRealtime: Long
        get() = SystemClock.elapsedRealtime()

    val currentServerTimeMillis: Long
        get() = System.currentTimeMillis() + getTimeInterval()

    /**
     * A new formatter per call, since SimpleDateFormat is not thread-safe; it uses the device time
     * zone.
     */
    fun currentServerTimeFormated(): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(currentServerTimeMillis))

    /** Server time minus device time; nothing syncs with the server in this app, so it stays 0. */
    fun getTimeInterval(): Long = 0L
}
