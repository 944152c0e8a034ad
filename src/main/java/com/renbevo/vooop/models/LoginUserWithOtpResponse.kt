/*
 * Same shape as LoginUserResponse: nullable result and message, error flag, status code.
 */
package com.renbevo.vooop.models

data class LoginUserWithOtpResponse(
    val result: LoginUserDetail?,
    val message: String?,
    val isError: Boolean,
    val statusCode: Int,
)
