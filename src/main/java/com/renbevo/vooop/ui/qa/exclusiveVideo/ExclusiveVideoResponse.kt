/*
 * Holds a response with a status code, message, error flag and a list of video posts, each
 * carrying publisher details, counts, media addresses and per-user flags.
 */
package com.renbevo.vooop.ui.qa.exclusiveVideo

data class ExclusiveVideoResponse(
    val statusCode: Int,
    val message: String,
    val isError: Boolean,
    var result: List<Result>
) {
    data class Result(
        val postId: Int,
        val itemId: String,
        val publisherId: Int,
        val tabId: Int,
        val sectionId: Int,
        val publisherPriority: Int,
        val likeCount: Int,
        val viewCount: Int,
        val postTitle: String,
        val postDescription: String,
        val duration: String,
        val thumbnailAdd: String,
        val fileAdd: String,
        val fileType: String,
        val publisherName: String,
        val publisherThumbnailAdd: String,
        val alt: String,
        var isLiked: Boolean,
        var isBookMarked: Boolean,
        val isUGC: Boolean,
        val createdAt: String,
    )
}
