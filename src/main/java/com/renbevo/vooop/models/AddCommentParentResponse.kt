package com.renbevo.vooop.models

/**
 * Answer to adding a top-level comment; only success or failure matters to the caller.
 */
data class AddCommentParentResponse(
    val statusCode: Int,
    val message: String?,
    val isError: Boolean,
)
