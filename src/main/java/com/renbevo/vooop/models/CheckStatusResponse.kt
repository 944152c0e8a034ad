/*
 * Holds a status check's success flag, numeric status code and message.
 */
package com.renbevo.vooop.models

data class CheckStatusResponse(
    val isSuccess: Boolean,
    val statusCode: Int,
    val message: String
)
