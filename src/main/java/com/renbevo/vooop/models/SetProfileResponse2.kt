/*
 * Pairs a string data payload with a success flag, a status code and a non-null message.
 */
package com.renbevo.vooop.models

data class SetProfileResponse2(
    val data: String,
    val isSuccess: Boolean,
    val statusCode: Int,
    val message: String
)
