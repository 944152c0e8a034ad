/*
 * Pairs a book id with a grade-major string for a bookmark request.
 */
package com.renbevo.vooop.models

data class BookmarkRequest(
    val bookId: Int,
    val gradeMajor: String
)
