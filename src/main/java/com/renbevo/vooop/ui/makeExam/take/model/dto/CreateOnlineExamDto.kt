/*
 * Gson reads the JSON key "message" into examUrl; any field missing from the response keeps its
 * default.
 */
package com.renbevo.vooop.ui.makeExam.take.model.dto

import com.google.gson.annotations.SerializedName

data class CreateOnlineExamDto(
    val statusCode: Int = 0,
    @SerializedName("message")
    val examUrl: String = "",
    val isError: Boolean = false,
    val responseException: String = "",
    val result: String = ""
)
