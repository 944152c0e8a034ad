package com.renbevo.vooop.log

/**
 * Data class grouping book, post and section ids as plain strings.
 */
data class DownloadPostArgs(
    val bookId: String,
    val postId: String,
    val sectionId: String
)
