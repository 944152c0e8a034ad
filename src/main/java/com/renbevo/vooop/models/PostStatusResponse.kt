/*
 * Gson maps a post-status reply into these types, and the SerializedName keys stay fixed if the
 * Kotlin properties are renamed.
 */
package com.renbevo.vooop.models

import com.google.gson.annotations.SerializedName

data class PostStatusResponse(
    @SerializedName("isError") val isError: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("result") val result: Result?,
    @SerializedName("statusCode") val statusCode: Int
) {
    data class Result(
        @SerializedName("folderIds") val folderIds: List<String>
    )
}
