/*
 * Temporary-user registration reply whose result is a plain string; every field is non-null.
 */
package com.renbevo.vooop.models

data class RegisterTempUserResponse(
    val isError: Boolean,
    val statusCode: Int,
    val message: String,
    val result: String
)
