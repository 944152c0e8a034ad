/*
 * Pairs an exam link with exam and item ids, each defaulting to -1 when omitted.
 */
package com.renbevo.vooop.ui.examFiles.model.data.take_exam

data class ExamRecord(
    val examLink: String,
    val examId: Int = -1,
    val itemId: Int = -1
)
