/*
 * Adapts a plain callback to the ExceptionHandler retry hook, so onTryAgain simply runs the
 * supplied function.
 */
package com.renbevo.vooop.fragments.bottom_navigation

import com.renbevo.vooop.utils.ExceptionHandler

class RetryExceptionHandler(private val retryMethod: () -> Unit): ExceptionHandler.IExceptionHandler {
    override fun onTryAgain() {
        retryMethod()
    }
}
