package com.velvidex.base.business.base

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine
import org.junit.Assert.assertEquals
import org.junit.Test

class OaidProcessCallbackTest {
    @Test
    fun oaidCallbackResumesItsWaiterWithTrue() {
        var result: Result<Boolean>? = null
        suspend { suspendCoroutine { OaidProcessCallback(it).onProcessComplete() } }
            .startCoroutine(Continuation(EmptyCoroutineContext) { result = it })
        assertEquals(true, result!!.getOrThrow())
    }
}
