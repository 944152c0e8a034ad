package com.renbevo.vooop.models

/**
 * Holds a nullable result and message with a status code and an error flag.
 */
data class UpdateStudentProfileResponse(
    val result: String?,
    val message: String?,
    val statusCode: Int,
    val isError: Boolean
)
