/*
 * Holds one bookmarked post's identifiers, title, description, file address and type, and
 * publisher details; both thumbnail addresses may be null.
 */
package com.renbevo.vooop.ui.bookmark

data class PostBookmark(
    val postId: Int,
    val itemId: String,
    val bookId: Int,
    val publisherId: Int,
    val postTitle: String,
    val postDescription: String,
    val thumbnailAdd: String?,
    val fileAdd: String,
    val fileType: String,
    val publisherName: String,
    val publisherThumbnailAdd: String?,
)
