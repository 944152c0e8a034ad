/*
 * Gson reads the isError, message and statusCode JSON keys into these fields; message may be null.
 */
package com.renbevo.vooop.models

import com.google.gson.annotations.SerializedName

data class DeleteAFolderResponse(
    @SerializedName("isError") val isError: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("statusCode") val statusCode: Int
)
