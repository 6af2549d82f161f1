/*
 * Shows short toasts on the application context: plain text, text only while BaseApp.isDebug() is
 * true, or a custom view.
 */
package com.velvidex.base.library.tool

import android.view.View
import android.widget.Toast
import com.velvidex.base.business.base.BaseApp

object MToast {
    fun show(msg: String) {
        Toast.makeText(BaseApp.instance, msg, Toast.LENGTH_SHORT).show()
    }

    fun showDebug(msg: String) {
        if (BaseApp.isDebug()) show(msg)
    }

    fun showView(view: View) {
        val toast = Toast(BaseApp.instance)
        toast.view = view
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }
}
