@file:JvmName("ErrorStateKt")

package com.renbevo.vooop.models

/**
 * Omitting throwable gives a generic "Server Error"; passing null gives an error with no
 * throwable.
 */
fun hasError(
    throwable: Throwable? = Throwable("Server Error"),
    hasPagination:Boolean = false
) = ErrorState(true,throwable,hasPagination)

fun noError() = ErrorState()
