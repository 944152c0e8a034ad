/*
 * Holds one listed post: its file, page position, counts, like state and provider.
 */
package com.renbevo.vooop.models

/**
 * Being a data class, equality and copy cover all seventeen fields; the view and like counts are
 * strings.
 */
data class PostList(
    val PostName: String,
    val PostId: String,
    val PostFileId: String?,
    val HasThumbnail: Boolean,
    val PostFileName: String,
    val PageNumber: String,
    val PracticeNumber: String,
    val PageIndex: String?,
    val Description: String,
    val FileType: String,
    val PostViewCount: String,
    val PostLikeCount: String,
    val LikeStatus: Int,
    val ProviderUsername: String?,
    val ProviderName: String?,
    val ProviderAvatarUrl: String?,
    val ServerAddress: String
)
