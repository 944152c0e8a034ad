/*
 * Reply to adding a user post, with status, message, error flag and result.
 */
package com.renbevo.vooop.models

data class AddUserPostResponse(
    val statusCode: Int,
    val message: String,
    val isError: Boolean,
    val result: String
)
