/*
 * Checks how NetHost builds server addresses. Choosing a suffix stores it and moves the SAPI host
 * onto it. The debug net switch sends user and payment calls to test hosts. getServerPrefix maps
 * each group and product pair to a path prefix, and an unlisted group gives an empty one.
 */
package com.velvidex.base.business.base.net.request

import com.velvidex.app.AppInfoImpl
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.info.IAppInfo
import com.velvidex.base.library.tool.MStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetHostTest {

    @Test
    fun hostsFollowTheSuffixAndOfflineModeUsesTheTestHosts() {
        // the switch is read once per process: this must be the first look at it
        MStore.putBoolean("key_debug_net_switch", true)
        // Setting the suffix is expected to persist it under key_host_suffix, which the next
        // assertion reads back.
        NetHost.currentHostSuffix = NetHost.hostSuffixList[0]
        assertEquals("backup-host-one.example", MStore.getString("key_host_suffix"))
        assertEquals("https://sapi.backup-host-one.example", NetHost.hostSAPI())
        assertEquals("http://test-account.example", NetHost.hostUser())
        assertEquals("http://test-payment.example", NetHost.hostBpApi())
        // Puts the primary suffix back so later tests in this process don't inherit the backup
        // host.
        NetHost.currentHostSuffix = "primary-host.example"
    }

    @Test
    fun serverPrefixPerGroupAndProduct() {
        fun prefix(group: String, product: String): String {
            BaseApp.appInfo = object : IAppInfo by AppInfoImpl() {
                override fun group() = group
                override fun product() = product
            }
            return NetHost.getServerPrefix()
        }
        // For g5 the product decides: dfytl gives /shua-hhytl, hhytl gives /shua-hhytl2, and p
        // gives /shua-p. g1, g7 and g10 each have their own prefix, while g2 gets none.
        assertEquals("/bubuduo-p", prefix("g1", "p"))
        assertEquals("/shua-hhytl", prefix("g5", "dfytl"))
        assertEquals("/shua-hhytl2", prefix("g5", "hhytl"))
        assertEquals("/shua-p", prefix("g5", "p"))
        assertEquals("/g7-p", prefix("g7", "p"))
        assertEquals("/g10-p", prefix("g10", "p"))
        assertEquals("", prefix("g2", "p"))
    }
}
