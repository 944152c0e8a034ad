/*
 * Immutable value holding a username, book ID, page number and type, with no validation.
 */
package com.renbevo.vooop.models

data class PagePostListRequest(
    val username: String,
    val bookId : Int,
    val pageNumber : Int,
    val type: String,
)
