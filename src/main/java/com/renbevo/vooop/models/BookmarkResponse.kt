/*
 * Holds a status code, error flag, and optional message and result strings.
 */
package com.renbevo.vooop.models

data class BookmarkResponse(
    val statusCode: Int,
    val message: String?,
    val isError: Boolean,
    val result: String?
)
