/*
 * Response body for saving an online exam; every field defaults to zero, false or empty.
 */
package com.renbevo.vooop.ui.makeExam.take.model.dto

data class SaveOnlineExamDto(
    val statusCode: Int = 0,
    val message: String = "",
    val isError: Boolean = false,
    val responseException: String = "",
    val result: String = ""
)
