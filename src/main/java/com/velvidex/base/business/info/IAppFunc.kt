package com.velvidex.base.business.info

import android.app.Activity

/** App actions, injected by the app module. */
interface IAppFunc {
    fun openLoginActivity(activity: Activity)
    fun initClipAppData()
    fun openAPage(activity: Activity)
    fun openGamePage(activity: Activity)
    /**
     * MainActivity calls this only after the OAID fetch.
     */
    fun initAdSdk()
    fun setAdActionBlackList(list: MutableList<String>)
}
