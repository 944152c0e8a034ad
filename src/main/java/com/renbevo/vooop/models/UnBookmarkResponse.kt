/*
 * Holds a status code, an optional message and an error flag as one value.
 */
package com.renbevo.vooop.models

data class UnBookmarkResponse(
    val statusCode: Int,
    val message: String?,
    val isError: Boolean
)
