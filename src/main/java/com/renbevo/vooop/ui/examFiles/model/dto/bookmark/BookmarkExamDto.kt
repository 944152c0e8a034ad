/*
 * Bookmark response shape whose three fields all default, so none is required.
 */
package com.renbevo.vooop.ui.examFiles.model.dto.bookmark

data class BookmarkExamDto(
    val statusCode: Int = 0,
    val message: String = "",
    val isError: Boolean = false
)
