/*
 * Category list plus success flag, status code and message; data may be null.
 */
package com.renbevo.vooop.models

import java.util.ArrayList

data class GeneralBooksCategoryListResponse(
    val data: ArrayList<GeneralBooksCategoryDetail>?,
    val isSuccess: Boolean,
    val statusCode: Int,
    val message: String
)
