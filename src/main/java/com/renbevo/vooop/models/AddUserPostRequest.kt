/*
 * Request data for adding a user post; thumbnailAddress and duration default to null when omitted.
 */
package com.renbevo.vooop.models

data class AddUserPostRequest(
    val title: String,
    val description: String,
    val fileAddress: String,
    val thumbnailAddress: String? = null,
    val bookId: Int,
    val sectionIds: Int,
    val subSectionId: List<Int>,
    val tags: List<String>,
    val duration: Double? = null
)
