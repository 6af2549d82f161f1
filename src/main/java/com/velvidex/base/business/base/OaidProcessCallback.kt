/*
 * Turns an MCallBackProcess completion into a coroutine result by resuming the held continuation
 * with true.
 */
package com.velvidex.base.business.base

import com.velvidex.base.library.callback.MCallBackProcess
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * desc   : 获取OAID回调
 */
class OaidProcessCallback(private val continuation: Continuation<Boolean>) : MCallBackProcess {

    override fun onProcessComplete() {
        continuation.resume(true)
    }
}
