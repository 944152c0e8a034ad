/*
 * Holds the reply to taking an exam, where Gson fills examLink from the JSON field named message
 * rather than examLink.
 */
package com.renbevo.vooop.ui.examFiles.model.dto.take_exam

import com.google.gson.annotations.SerializedName

data class TakeExamDto(
    val statusCode: Int = 0,
    @SerializedName("message") val examLink: String = "",
    val isError: Boolean = false
)
