/*
 * Carries a string result, a message, a status code and an error flag together.
 */
package com.renbevo.vooop.models

data class UpdateFirebaseToken(
    val result: String,
    val message: String,
    val statusCode: Int,
    val isError: Boolean
)
