/*
 * Response with version, status code, message and result, each declared non-null.
 */
package com.renbevo.vooop.models

data class AddFileResponse(
    val version: String, val statusCode: Int, val message: String, val result: String
)
