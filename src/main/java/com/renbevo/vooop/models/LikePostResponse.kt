/*
 * Carries a status code, a message and an error flag together.
 */
package com.renbevo.vooop.models

data class LikePostResponse(
    val statusCode: Int,
    val message: String,
    val isError: Boolean,
)
