/*
 * Wraps a non-null list of Tag entries with status code, message and error flag.
 */
package com.renbevo.vooop.models

data class TagsResponse(
    val statusCode: Int,
    val message: String,
    val isError: Boolean,
    val result: List<Tag>
)
