/*
 * Pairs a nullable LoginUserDetail result with message, error flag and status code.
 */
package com.renbevo.vooop.models

data class LoginUserResponse(
    val result: LoginUserDetail?,
    val message: String?,
    val isError: Boolean,
    val statusCode: Int,
)
