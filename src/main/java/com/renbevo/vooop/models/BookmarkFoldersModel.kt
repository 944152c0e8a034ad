/*
 * Holds a Gson-mapped response envelope for a paged list of bookmark folders, shaped like the book
 * list: an error flag, message, status code and a nullable result. The result holds the page
 * links, the page counts and the folders, and @SerializedName binds each JSON key to its property.
 */
package com.renbevo.vooop.models

import com.google.gson.annotations.SerializedName

data class BookmarkFoldersModel(
    @SerializedName("isError") val isError: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("result") val result: Result?,
    @SerializedName("statusCode") val statusCode: Int
) {
    /**
     * Unlike the book list, nextPage and previousPage are nullable here, so callers must handle a
     * link that is not there.
     */
    data class Result(
        @SerializedName("firstPage") val firstPage: String,
        @SerializedName("items") val folders: List<Folder>,
        @SerializedName("lastPage") val lastPage: String,
        @SerializedName("nextPage") val nextPage: String?,
        @SerializedName("pageNumber") val pageNumber: Int,
        @SerializedName("pageSize") val pageSize: Int,
        @SerializedName("previousPage") val previousPage: String?,
        @SerializedName("totalPages") val totalPages: Int,
        @SerializedName("totalRecords") val totalRecords: Int
    ) {
        /**
         * folderId is a String and color is kept as raw text, while postCount is read from the
         * JSON count key.
         */
        data class Folder(
            @SerializedName("color") val color: String,
            @SerializedName("folderId") val folderId: String,
            @SerializedName("folderName") val folderName: String,
            @SerializedName("isDefault") val isDefault: Boolean,
            @SerializedName("contentCount") val postCount: Int // API returns contentCount
        )
    }
}
