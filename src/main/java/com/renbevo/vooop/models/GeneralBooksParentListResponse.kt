/*
 * Holds a status code, success flag, message and a list of parent details that may be null.
 */
package com.renbevo.vooop.models

data class GeneralBooksParentListResponse(
    val data: ArrayList<GeneralBooksParentDetail>?,
    val isSuccess: Boolean,
    val statusCode: Int,
    val message: String
)
