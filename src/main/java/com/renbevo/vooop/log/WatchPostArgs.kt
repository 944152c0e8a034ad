/*
 * Carries four string fields, duration included, serialized as the watchPost event payload.
 */
package com.renbevo.vooop.log

data class WatchPostArgs(
    val bookId: String,
    val postId: String,
    val sectionId: String,
    val duration: String,
)
