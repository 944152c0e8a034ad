/*
 * Holds a nullable string result and message alongside a status code and an error flag.
 */
package com.renbevo.vooop.models

data class ShareDataResponse(
    val result: String?,
    val message: String?,
    val statusCode: Int,
    val isError: Boolean
)
