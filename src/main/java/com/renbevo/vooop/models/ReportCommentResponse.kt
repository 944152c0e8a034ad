/*
 * Gson-mapped reply to a comment report, holding an error flag, a status code, a message and a
 * nested exception object.
 */
package com.renbevo.vooop.models

import com.google.gson.annotations.SerializedName

data class ReportCommentResponse(
    @SerializedName("isError")
    val isError: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("responseException")
    val responseException: ResponseException,
    @SerializedName("statusCode")
    val statusCode: Int
) {
    /**
     * Matches the JSON object under responseException; only its exceptionMessage key is read.
     */
    data class ResponseException(
        @SerializedName("exceptionMessage")
        val exceptionMessage: String
    )
}
