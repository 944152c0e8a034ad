/*
 * Builds ErrorState values: hasError sets isError, defaulting to a Server Error throwable, and
 * noError keeps every default.
 */
package com.renbevo.vooop.models

data class ErrorState(
    val isError:Boolean = false,
    val throwable: Throwable? = null,
    val hasPagination:Boolean = false
)

fun hasError(
    throwable: Throwable? = Throwable("Server Error"),
    hasPagination:Boolean = false
) = ErrorState(true,throwable,hasPagination)

fun noError() = ErrorState()
