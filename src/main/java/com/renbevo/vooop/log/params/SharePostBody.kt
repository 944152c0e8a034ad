package com.renbevo.vooop.log.params

/**
 * Pairs a post id with a book id; visible only within this file.
 */
private data class SharePostBody(
    val postId: String,
    val bookId: String,
)
