/*
 * Response envelope holding a nullable profile result, message, error flag and status code.
 */
package com.renbevo.vooop.models

data class GetCurrentProfileResponse(
    val result: ProfileDetail?,
    val message: String?,
    val isError: Boolean,
    val statusCode: Int
)
