/*
 * Checks what AppInfoImpl reports. This covers the version name and code, where debug overrides in
 * MStore take precedence, and the shell config. It also covers the parameters handed to the JS
 * side, the customer service id, and the rule for showing the guest login button.
 */
package com.velvidex.app

import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.info.IAppInfo
import com.velvidex.base.library.tool.MStore
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppInfoImplTest {

    private val info = AppInfoImpl()

    @Test
    fun appInfoAsTheAppReadsIt() {
        assertEquals(listOf("1.1.1", 111), listOf(info.appVersion(), info.appVersionCode()))
        // These debug keys in MStore replace the built-in 1.1.1 and 111.
        MStore.putString("key_debug_app_version_name", "9.9.9")
        MStore.putInt("key_debug_app_version_code", 999)
        assertEquals(listOf("9.9.9", 999), listOf(info.appVersion(), info.appVersionCode()))
        assertFalse(info.getAppShellConfig().optBoolean("showGuestBtn", true))
        AppCache.User.userId = "42"
        val js = info.getJsPrams()
        assertEquals(listOf("xfxny2", "9.9.9", 999, "42"), listOf("product", "appVersion", "clientVersion", "userId").map { js.get(it) })
        // A blank customerId yields "0". The default GroupData is restored at the end so later
        // tests start from it.
        AppCache.Group.data = AppCache.GroupData(customerId = "  ")
        assertEquals("0", info.keFuId())
        AppCache.Group.data = AppCache.GroupData(customerId = "kf7")
        assertEquals("kf7", info.keFuId())
        AppCache.Group.data = AppCache.GroupData()
    }

    @Test
    fun guestButtonShowsWhenAnyConditionHolds() {
        // Each call installs a BaseApp.appInfo that delegates to a fresh AppInfoImpl but overrides
        // four inputs, then asks the test's own instance. So showGuestLoginButton reads its inputs
        // through BaseApp.appInfo.
        fun guest(debug: Boolean = false, flavor: String = "toufang", group: String = "g1", shell: Boolean = false): Boolean {
            BaseApp.appInfo = object : IAppInfo by AppInfoImpl() {
                override fun isDebug() = debug
                override fun flavor() = flavor
                override fun group() = group
                override fun getAppShellConfig() = JSONObject().put("showGuestBtn", shell)
            }
            return info.showGuestLoginButton()
        }
        assertFalse(guest())
        assertTrue(guest(debug = true))
        assertTrue(guest(flavor = "shenhe"))
        // The group matters only with the clip flavor: clip with g5 shows the button, while clip
        // with g1 or g5 with the default flavor does not.
        assertTrue(guest(flavor = "clip", group = "g5"))
        assertFalse(guest(flavor = "clip", group = "g1"))
        assertFalse(guest(group = "g5"))
        assertTrue(guest(shell = true))
    }
}
