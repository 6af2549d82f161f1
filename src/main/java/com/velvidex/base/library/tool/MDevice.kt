package com.velvidex.base.library.tool

import android.provider.Settings
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.library.callback.MCallBackProcess
import com.velvidex.base.library.tool.stat.MStat
import com.velvidex.base.library.tool.stat.MStatEvent
import oaid.Oaid

object MDevice {
    /** What the device's identifier service answered to [fetchOaid], "" until then. */
    var oaid: String = ""
        private set

    /** Fetches the OAID, sends the GET_OAID_FAILED hit when it is empty, then completes [callback]. */
    fun fetchOaid(callback: MCallBackProcess) {
        Oaid.get(BaseApp.instance) {
            // Stored before the hit and the callback, so the callback already sees the new value.
            oaid = it
            if (it.isEmpty()) MStat.hit(MStatEvent.GET_OAID_FAILED).send()
            callback.onProcessComplete()
        }
    }

    /**
     * Empty string when the system gives no ANDROID_ID.
     */
    val androidId: String
        get() = Settings.Secure.getString(BaseApp.instance.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
