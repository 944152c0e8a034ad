/*
 * Holds one comment's author details, body text, creation time and counters.
 */
package com.renbevo.vooop.models

data class Comment(
    val id: String,
    val profileId: String,
    val profileName: String,
    val profileThumbnail: String,
    val body: String,
    var replyCount: Int,
    var likeCount: Int,
    var isLiked: Boolean,
    val createdAt: String
)
