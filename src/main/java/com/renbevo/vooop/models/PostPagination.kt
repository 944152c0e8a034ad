/*
 * Holds one page of posts, with page counters and links to the first, next, previous and last
 * pages.
 */
package com.renbevo.vooop.models

data class PostPagination(
    val pageNumber: Int,
    val pageSize: Int,
    val firstPage: String,
    val nextPage: String,
    val previousPage: String,
    val lastPage: String,
    val totalPages: Int,
    val totalRecords: Int,
    val items: ArrayList<Post>
)
