/*
 * Gson maps the JSON keys isError, message and statusCode onto these fields; message may be null.
 */
package com.renbevo.vooop.models

import com.google.gson.annotations.SerializedName

data class DeletePostResponse(
    @SerializedName("isError") val isError: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("statusCode") val statusCode: Int
)
