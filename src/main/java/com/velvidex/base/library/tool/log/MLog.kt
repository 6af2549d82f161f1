/*
 * Wraps android.util.Log behind the isLogEnable switch, which starts off, so nothing is logged
 * until it is set; the one-argument forms use the tag "MLog".
 */
package com.velvidex.base.library.tool.log

import android.util.Log

object MLog {
    private const val TAG = "MLog"
    var isLogEnable: Boolean = false

    fun d(msg: String) {
        d(TAG, msg)
    }

    fun i(msg: String) {
        i(TAG, msg)
    }

    fun e(msg: String) {
        e(TAG, msg)
    }

    fun d(tag: String, msg: String) {
        if (isLogEnable) Log.d(tag, msg)
    }

    fun i(tag: String, msg: String) {
        if (isLogEnable) Log.i(tag, msg)
    }

    fun e(tag: String, msg: String) {
        if (isLogEnable) Log.e(tag, msg)
    }
}
