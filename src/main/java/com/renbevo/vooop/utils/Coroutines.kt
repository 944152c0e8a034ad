/*
 * Helpers that launch coroutines and print, rather than rethrow, any throwable thrown by the
 * launched body.
 */
package com.renbevo.vooop.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Returns the launched Job; passing it back on the next call cancels the pending run, so calls 100
 * ms apart with timeMillis 300 fire block once, after the last call.
 */
fun delayByJob(
    job: Job? = null, timeMillis: Long, block: () -> Unit
) = run {
    job?.cancel("cancelled by user")
    MainScope().launch {
        try {
            ensureActive()
            delay(timeMillis)
            block.invoke()
            this.cancel("cancelled by end of scope")
        } catch (exception: Throwable) {
            exception.printStackTrace()
        }
    }
}


fun CoroutineScope.launchWithTry(
    block: suspend CoroutineScope.() -> Unit
) = launch {
    try {
        this.block()
    } catch (exception: Throwable) {
        exception.printStackTrace()
    }
}
