package com.velvidex.base.library.tool

import java.net.NetworkInterface

object MTool {
    /** True while a VPN interface (tun/ppp) is up. */
    fun useVpn(): Boolean = try {
        // No interfaces, or any exception, gives false.
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .any { it.isUp && (it.name.startsWith("tun") || it.name.startsWith("ppp")) }
    } catch (e: Exception) {
        false
    }
}
