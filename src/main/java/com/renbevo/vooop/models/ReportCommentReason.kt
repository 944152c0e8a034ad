/*
 * Gson maps the list of comment report reasons with explicit JSON keys, and the message and result
 * fields default to null.
 */
package com.renbevo.vooop.models

import com.google.gson.annotations.SerializedName

data class ReportCommentReason(

    @SerializedName("isError")
    val isError: Boolean,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("result")
    val result: List<Result>? = null,
    @SerializedName("statusCode")
    val statusCode: Int
) {
    /**
     * isChecked has no serialized name and is a var, so code can toggle it after parsing; it
     * starts false.
     */
    data class Result(
        @SerializedName("id")
        val id: Int,
        @SerializedName("reason")
        val reason: String,
        var isChecked: Boolean = false
        )
}
