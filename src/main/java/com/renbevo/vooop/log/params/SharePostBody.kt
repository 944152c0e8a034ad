package com.renbevo.vooop.log.params

/**
 * Pairs a post id with a book id.
 */
data class SharePostBody(
    val postId: String,
    val bookId: String,
)
