/*
 * Gson-mapped response with an error flag, an optional message and result, and a numeric status
 * code.
 */
package com.renbevo.vooop.models

import com.google.gson.annotations.SerializedName

data class AddBookmarkFolderModel(
    @SerializedName("isError")
    val isError: Boolean,
    @SerializedName("message")
    val message: String?,
    @SerializedName("result")
    val result: String?,
    @SerializedName("statusCode")
    val statusCode: Int
)
