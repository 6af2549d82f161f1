/*
 * Reads and writes typed values in the app's private "m_store" SharedPreferences, returning the
 * given default when a key is missing. Writes use apply, which updates memory at once and saves to
 * disk asynchronously.
 */
package com.velvidex.base.library.tool

import android.content.Context
import android.content.SharedPreferences
import com.velvidex.base.business.base.BaseApp

/** Key/value store: SharedPreferences of the running app. */
object MStore {
    /**
     * The preferences are looked up on each access rather than kept, so BaseApp.instance only has
     * to exist by the first read or write.
     */
    private val sp: SharedPreferences
        get() = BaseApp.instance.getSharedPreferences("m_store", Context.MODE_PRIVATE)

    fun getString(key: String, def: String = ""): String = sp.getString(key, def) ?: def

    fun getInt(key: String, def: Int = 0): Int = sp.getInt(key, def)

    fun getBoolean(key: String, def: Boolean = false): Boolean = sp.getBoolean(key, def)

    fun putString(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
}
