/*
 * Holds exam and item ids with a PDF address and title, compared by value.
 */
package com.renbevo.vooop.ui.examFiles.vm

data class ExamPdfItem(
    val examId: Int,
    val itemId: Int,
    val pdfAddress: String,
    val pdfTitle: String
)
