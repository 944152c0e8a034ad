/*
 * Wraps a nullable SelectProfileDetail result with a nullable message, an error flag and a status
 * code.
 */
package com.renbevo.vooop.models

data class SelectProfileResponse(
    val result: SelectProfileDetail?,
    val message: String?,
    val isError: Boolean,
    val statusCode: Int
)
