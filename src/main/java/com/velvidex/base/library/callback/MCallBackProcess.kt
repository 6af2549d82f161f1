/*
 * Signals that a step has finished and carries no result; MDevice.fetchOaid calls it after storing
 * the OAID.
 */
package com.velvidex.base.library.callback

interface MCallBackProcess {
    fun onProcessComplete()
}
