package com.renbevo.vooop.models

/**
 * The default values make the no-error state that noError() returns.
 */
data class ErrorState(
    val isError:Boolean = false,
    val throwable: Throwable? = null,
    val hasPagination:Boolean = false
)
