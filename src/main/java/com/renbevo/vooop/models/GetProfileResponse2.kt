/*
 * Wraps one ProfileDetail payload with a success flag, status code and message.
 */
package com.renbevo.vooop.models

data class GetProfileResponse2(
    val data: ProfileDetail,
    val isSuccess: Boolean,
    val statusCode: Int,
    val message: String
)
