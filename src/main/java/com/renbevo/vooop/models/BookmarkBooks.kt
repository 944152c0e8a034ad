/*
 * Holds a Gson-mapped response envelope for a paged list of bookmarked books: an error flag,
 * message, status code and a nullable result. The result carries the page links, the page counts
 * and the book items, with each JSON key bound by @SerializedName.
 */
package com.renbevo.vooop.models

import com.google.gson.annotations.SerializedName

data class BookmarkBooks(
    @SerializedName("isError") val isError: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("result") val result: Result?,
    @SerializedName("statusCode") val statusCode: Int
) {
    /**
     * The JSON key "items" is read into books; previousPage is typed Any, so Gson fills it with
     * whatever value the key holds.
     */
    data class Result(
        @SerializedName("firstPage") val firstPage: String,
        @SerializedName("items") val books: List<Book>,
        @SerializedName("lastPage") val lastPage: String,
        @SerializedName("nextPage") val nextPage: String,
        @SerializedName("pageNumber") val pageNumber: Int,
        @SerializedName("pageSize") val pageSize: Int,
        @SerializedName("previousPage") val previousPage: Any,
        @SerializedName("totalPages") val totalPages: Int,
        @SerializedName("totalRecords") val totalRecords: Int
    ) {
        /**
         * Only gradeMajor is declared nullable, with a null default, for books that have no grade.
         */
        data class Book(
            @SerializedName("bookId") val bookId: Int,
            @SerializedName("gradeMajor") val gradeMajor: String? = null,
            @SerializedName("name") val name: String,
            @SerializedName("thumbnail") val thumbnail: String
        )
    }
}
