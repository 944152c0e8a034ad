package com.renbevo.vooop.models

/**
 * Holds a status code, a non-null message and an error flag as one value.
 */
data class UpdateProfileImageResponse(
    val statusCode: Int,
    val message: String,
    val isError: Boolean
)
