/*
 * Holds a paged advanced-search reply as immutable data: an envelope with status code, message and
 * error flag wraps one Result carrying paging links and totals, the page's Content entries and
 * per-service counts.
 */
package com.renbevo.vooop.ui.search.args

data class AdvanceSearchResponse(
    val statusCode: Int,
    val message: String,
    val isError: Boolean,
    val result: Result
){
    /**
     * Both lists may be null, so callers must treat a missing list apart from an empty one;
     * previousPage is the only link that may be absent.
     */
    data class Result(
        val pageNumber: Int,
        val pageSize: Int,
        val firstPage: String,
        val nextPage: String,
        val previousPage: String?,
        val lastPage: String,
        val totalPages: Int,
        val totalRecords: Int,
        val items: List<Content>?,
        val countByServices: List<CountByService>?
    ) {
        data class Content(
            val id: Int,
            val title: String,
            val description: String?,
            val gradeId: Int,
            val majorId: Int,
            val bookId: Int,
            val gradeMajor: String,
            val bookName: String,
            val fileType: String,
            val contentType: Int,
            val publisher: String,
            val publisherThumbnail: String,
            val postTabId: Int,
            val likeCount: Int,
            val viewCount: Int,
            val thumbnailAddress: String?

        )
        data class CountByService(
            val category: Int,
            val service: String,
            val count: Int
        )
    }
}
