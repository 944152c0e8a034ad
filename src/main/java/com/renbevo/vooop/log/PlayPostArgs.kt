package com.renbevo.vooop.log

/**
 * Data class grouping book, post and section ids with a file type.
 */
data class PlayPostArgs(
    val bookId: String,
    val postId: String,
    val sectionId: String,
    val fileType: String
)
