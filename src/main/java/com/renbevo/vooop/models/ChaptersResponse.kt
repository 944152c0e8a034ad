/*
 * Wraps a nullable chapter list together with a message, status code and error flag.
 */
package com.renbevo.vooop.models

import java.util.ArrayList

data class ChaptersResponse(
    val result: ArrayList<Chapter>?,
    val message: String?,
    val statusCode: Int,
    val isError: Boolean
)
