package com.renbevo.vooop.log

/**
 * Data class grouping book, post and section ids as plain strings.
 */
data class BookmarkPostArgs(
    val bookId: String,
    val postId: String,
    val sectionId: String
)
