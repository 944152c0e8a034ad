/*
 * Gson fills each field from the JSON key named in its annotation; message and result may be null.
 */
package com.renbevo.vooop.models

import com.google.gson.annotations.SerializedName

data class SinglePostResponse(
    @SerializedName("isError")
    val isError: Boolean,

    @SerializedName("message")
    val message: String?,

    @SerializedName("result")
    val result: Post?,

    @SerializedName("statusCode")
    val statusCode: Int
)
