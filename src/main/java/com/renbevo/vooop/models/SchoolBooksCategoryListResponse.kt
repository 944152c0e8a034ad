/*
 * Category list reply with a nullable list of details, a success flag, a status code and a
 * message.
 */
package com.renbevo.vooop.models

import java.util.ArrayList

data class SchoolBooksCategoryListResponse(
    val data: ArrayList<SchoolBooksCategoryDetail>?,
    val isSuccess: Boolean,
    val statusCode: Int,
    val message: String
)
