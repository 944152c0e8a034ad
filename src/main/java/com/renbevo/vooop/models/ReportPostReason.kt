/*
 * Gson maps a response with a status code, an error flag and an optional list of report reasons
 * into this class.
 */
package com.renbevo.vooop.models

import com.google.gson.annotations.SerializedName

data class ReportPostReason(
    @SerializedName("statusCode") val statusCode: Int,
    @SerializedName("message") val message: String?,
    @SerializedName("isError") val isError: Boolean,
    @SerializedName("result") val result: List<Result>?
) {
    /**
     * isChecked has no serialized name and is mutable, so it holds local state.
     */
    data class Result(
        @SerializedName("id") val id: Int,
        @SerializedName("reason") val reportReason: String,
        var isChecked: Boolean = false
    )
}
