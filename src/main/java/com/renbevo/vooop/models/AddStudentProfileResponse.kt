/*
 * Response with nullable result, message and exception text, plus a status code and error flag.
 */
package com.renbevo.vooop.models

data class AddStudentProfileResponse(
    val result: String?,
    val message: String?,
    val responseException: String?,
    val statusCode: Int,
    val isError: Boolean
)
