/*
 * Registration reply with an optional result and message, plus an error flag and status code.
 */
package com.renbevo.vooop.models

data class RegisterResponse(
    val result: RegisterDetail?,
    val message: String?,
    val isError: Boolean,
    val statusCode: Int
)
