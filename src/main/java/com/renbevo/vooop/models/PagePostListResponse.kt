/*
 * Holds a nullable PagePostDetail list plus a success flag, status code and message, so callers
 * must check data for null.
 */
package com.renbevo.vooop.models

import java.util.ArrayList

data class PagePostListResponse(
    val data: ArrayList<PagePostDetail>?,
    val isSuccess: Boolean,
    val statusCode: Int,
    val message: String
)
