package com.velvidex.base.library.tool

import android.provider.Settings
import com.velvidex.base.business.base.BaseApp

object MDevice {
    /** No OAID provider is part of this build, so the OAID is empty. */
    val oaid: String = ""

    val androidId: String
        get() = Settings.Secure.getString(BaseApp.instance.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
