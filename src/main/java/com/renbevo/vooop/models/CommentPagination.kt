/*
 * Describes one page of comments: its page number and size, the first, next, previous and last
 * pages as strings, the page and record totals, and the comment items.
 */
package com.renbevo.vooop.models

import java.util.ArrayList

data class CommentPagination(
    val pageNumber: Int,

    val pageSize: Int,

    val firstPage: String,

    val nextPage: String,

    val previousPage: String,

    val lastPage: String,

    val totalPages: Int,

    val totalRecords: Int,

    val items: ArrayList<Comment>
)
