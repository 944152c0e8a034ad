package com.renbevo.vooop.models

/**
 * Pairs a nullable UpdateDetail with a message, an error flag and a status code.
 */
data class UpdateResponse(
    val result: UpdateDetail?,
    val message: String?,
    val isError: Boolean,
    val statusCode: Int
)
