/*
 * Result of an exam-detail request: error flag, status code and exam URL.
 */
package com.renbevo.vooop.ui.examReport.model

data class ExamResultDetail (
    val isError: Boolean,
    val statusCode: Int,
    val examUrl: String,
)
