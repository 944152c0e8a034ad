/*
 * Holds a status code, an error flag and a message as one value.
 */
package com.renbevo.vooop.models

data class DefaultResponse(
    val statusCode: Int,
    val isError: Boolean,
    val message: String

)
