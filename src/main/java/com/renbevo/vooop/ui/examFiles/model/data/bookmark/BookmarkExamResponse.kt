/*
 * Response envelope with an error flag, status code, exception text and nullable message and
 * result.
 */
package com.renbevo.vooop.ui.examFiles.model.data.bookmark

data class BookmarkExamResponse(
    val isError: Boolean,
    val message: String?,
    val responseException: String,
    val result: String?,
    val statusCode: Int
)
