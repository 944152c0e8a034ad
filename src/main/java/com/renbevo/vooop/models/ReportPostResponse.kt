/*
 * Holds a status code, a non-null message and an error flag.
 */
package com.renbevo.vooop.models

data class ReportPostResponse(
    val statusCode: Int,
    val message: String,
    val isError: Boolean
)
