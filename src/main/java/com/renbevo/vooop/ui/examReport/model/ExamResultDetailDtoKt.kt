package com.renbevo.vooop.ui.examReport.model

/**
 * Arguments are positional, so reordering ExamResultDetail's constructor parameters changes which
 * field receives message.
 */
fun ExamResultDetailDto.toExamResultDetail() = ExamResultDetail(
    isError, statusCode, message
)
