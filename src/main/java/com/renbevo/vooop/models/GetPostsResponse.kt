/*
 * Response envelope holding a nullable page of posts, message, status code and error flag.
 */
package com.renbevo.vooop.models

data class GetPostsResponse(
    val result: PostPagination?,
    val message: String?,
    val statusCode: Int,
    val isError: Boolean
)
