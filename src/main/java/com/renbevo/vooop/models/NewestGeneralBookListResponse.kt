/*
 * Wraps a mutable list of general book entries with success, status and message fields.
 */
package com.renbevo.vooop.models

data class NewestGeneralBookListResponse(
    val data: ArrayList<NewestGeneralBookListDetail>,
    val isSuccess: Boolean,
    val statusCode: Int,
    val message: String
)
