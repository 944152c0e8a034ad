/*
 * Wraps one PublisherProfileDetail payload with a success flag, status code and message.
 */
package com.renbevo.vooop.models

data class GetPublisherProfileResponse(
    val data: PublisherProfileDetail,
    val isSuccess: Boolean,
    val statusCode: Int,
    val message: String
)
