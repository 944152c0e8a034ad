/*
 * Carries the three string fields serialized as the uploadPost event payload.
 */
package com.renbevo.vooop.log

data class UploadPostLogArgs(
    val fileType: String,
    val bookId: String,
    val sectionId: String,
)
