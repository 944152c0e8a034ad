/*
 * Holds the status code, message and error flag returned for a PDF view-count increase.
 */
package com.renbevo.vooop.ui.examFiles.model.dto.increase_pdf_view_count

data class IncreasePdfViewCountDto(
    val statusCode: Int = 0,
    val message: String = "",
    val isError: Boolean = false
)
