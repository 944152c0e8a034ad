/*
 * Mirrors the API response envelope with defaults for every field, and maps it down to the
 * three-field ExamResultDetail that the upper layers use.
 */
package com.renbevo.vooop.ui.examReport.model

data class ExamResultDetailDto(
    val version : String = "",
    val statusCode : Int = 0,
    val message : String = "",
    val isError : Boolean = false,
    val responseException : String = "",
    val result : String = "",
)

/**
 * Fills the three constructor slots by position with isError, statusCode and message; the other
 * fields are dropped.
 */
fun ExamResultDetailDto.toExamResultDetail() = ExamResultDetail(
    isError, statusCode, message
)
