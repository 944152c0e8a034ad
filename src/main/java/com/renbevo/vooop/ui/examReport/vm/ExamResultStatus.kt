/*
 * UI state for the exam report; defaults let each outcome omit unused fields.
 */
package com.renbevo.vooop.ui.examReport.vm

data class ExamResultStatus(
    val isError: Boolean = false,
    val examUrl: String = "",
    val message: String = "",
)
