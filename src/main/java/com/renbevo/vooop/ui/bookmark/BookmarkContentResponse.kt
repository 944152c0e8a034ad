/*
 * Nested data classes model one page of a bookmark listing: an envelope with status code, message
 * and error flag wraps a Result page carrying paging links and totals, whose items each pair an id
 * and numeric content type with a Content record.
 */
package com.renbevo.vooop.ui.bookmark

data class BookmarkContentResponse(
    val statusCode: Int,
    val message: String,
    val isError: Boolean,
    val result: Result
) {
    data class Result(
        val pageNumber: Int,
        val pageSize: Int,
        val firstPage: String,
        val nextPage: String,
        val previousPage: String,
        val lastPage: String,
        val totalPages: Int,
        val totalRecords: Int,
        val items: List<Item>
    ) {
        /**
         * Content is the only var in this tree, so an item's content can be replaced in place;
         * since it sits in the primary constructor, equals and hashCode change with it.
         */
        data class Item(
            val itemId: String,
            val contentType: Int,
            var content: Content
        ) {
            /**
             * Only the two thumbnail fields are nullable; every other field here has a non-null
             * type.
             */
            data class Content(
                val id: String,
                val itemId: String,
                val title: String,
                val fileAddresses: List<String>,
                val profileId: String,
                val profileDuty: String,
                val answerCount: Int,
                val viewCount: Int,
                val likeCount: Int,
                val createdAt: String,
                val persianDate: String,
                val postId: Int,
                val bookId: Int,
                val publisherId: Int,
                val postTitle: String,
                val postDescription: String,
                val thumbnailAdd: String?,
                val fileAdd: String,
                val fileType: String,
                val publisherName: String,
                val publisherThumbnailAdd: String?
            )
        }
    }
}
