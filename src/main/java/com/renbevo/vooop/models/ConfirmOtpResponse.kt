/*
 * Holds a nullable message, an error flag and a status code.
 */
package com.renbevo.vooop.models

data class ConfirmOtpResponse (
    val message: String?,
    val isError: Boolean,
    val statusCode: Int
)
