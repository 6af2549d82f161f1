/*
 * Checks Pref's typed reads with their defaults and a double parsed from a stored string. It also
 * checks remembering objects as JSON under a key: remember stores, forget removes, and a stored
 * value that is not valid JSON reads back as null.
 */
package com.meltezo.adsdkgroup.helper

import com.meltezo.adsdkgroup.model.task.AdConfig
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrefTest {
    @Test
    fun values_defaults_andRememberedObjects() {
        Pref.init(RuntimeEnvironment.getApplication())
        Pref.edit().putString("k", "v").putBoolean("b", true).putString("d", "1.5").apply()
        assertEquals("v", Pref.get("k"))
        assertNull(Pref.get("none"))
        assertEquals("x", Pref.get("none", "x"))
        assertTrue(Pref.getBoolean("b") && Pref.getBoolean("none", true) && !Pref.getBoolean("none"))
        // The stored string "1.5" must read back as the double 1.5.
        assertEquals(1.5, Pref.getDouble("d"), 0.0)
        assertEquals(7, Pref.getInt("none", 7))

        val config = AdConfig().apply { gdtBidPos = listOf() }
        config.remember()
        // AdConfig is remembered under INIT_CONFIG, and its empty gdtBidPos list must survive the
        // round trip rather than come back null.
        assertNotNull(Pref.remembered(Const.RememberKey.INIT_CONFIG, AdConfig::class.java)!!.gdtBidPos)
        assertNotNull(Pref.remembered(config))
        config.forget()
        assertNull(Pref.remembered(config))
        Pref.edit().putString(Const.RememberKey.INIT_CONFIG, "{not json").apply()
        assertNull(Pref.remembered(config))
    }
}
