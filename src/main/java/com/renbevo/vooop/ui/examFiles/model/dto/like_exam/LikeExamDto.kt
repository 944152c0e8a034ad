/*
 * Holds the status code, message and error flag returned for an exam like; each defaults to zero,
 * empty or false.
 */
package com.renbevo.vooop.ui.examFiles.model.dto.like_exam

data class LikeExamDto(
    val statusCode: Int = 0,
    val message: String = "",
    val isError: Boolean = false
)
