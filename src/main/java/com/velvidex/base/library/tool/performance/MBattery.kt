/*
 * Tracks the battery level and charging state from ACTION_BATTERY_CHANGED broadcasts.
 * registerReceiver subscribes and immediately reads the sticky intent that registration returns.
 * After that, update recomputes both fields on each broadcast.
 */
package com.velvidex.base.library.tool.performance

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build

/** Keeps the battery level (%) and charging state. */
object MBattery {
    /**
     * Stays -1 until the first intent has been read.
     */
    var level: Int = -1
    var isCharging: Boolean = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = update(intent)
    }

    fun registerReceiver(context: Context) {
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val sticky = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
        sticky?.let { update(it) }
    }

    private fun update(intent: Intent) {
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        // The level is scaled to a percent, and a missing or non-positive scale falls back to 100.
        // For example, level 45 of scale 50 gives 90, and a missing level gives -1.
        level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100 / if (scale > 0) scale else 100
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // A full battery also counts as charging.
        isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
    }
}
