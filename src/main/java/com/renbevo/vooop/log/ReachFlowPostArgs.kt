package com.renbevo.vooop.log

/**
 * Data class grouping a source string with post, book, section ids and file type.
 */
data class ReachFlowPostArgs(
    val from: String,
    val postId: String,
    val bookId: String,
    val sectionId: String,
    val fileType: String
)
