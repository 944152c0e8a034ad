/*
 * Wraps a nullable page of comments with a message, error flag and status code.
 */
package com.renbevo.vooop.models

data class CommentsParentResponse(
    val result: CommentPagination?,
    val message: String,
    val isError: Boolean,
    val statusCode: Int
)
