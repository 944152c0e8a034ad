/*
 * Book list reply whose result list and message may be null.
 */
package com.renbevo.vooop.models

import java.util.ArrayList

data class BookListResponse(
    val result: ArrayList<Book>?,
    val message: String?,
    val statusCode: Int,
    val isError: Boolean
)
