/*
 * Gson model of a response that carries an error flag, message, status code and a list of report
 * reasons.
 */
package com.renbevo.vooop.ui.report

import com.google.gson.annotations.SerializedName

data class QaReportReasonsModel(
    @SerializedName("isError")
    val isError: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("result")
    val result: List<Result>,
    @SerializedName("statusCode")
    val statusCode: Int
) {
    data class Result(
        @SerializedName("id")
        val id: Int,
        @SerializedName("reason")
        val reason: String
    )
}
