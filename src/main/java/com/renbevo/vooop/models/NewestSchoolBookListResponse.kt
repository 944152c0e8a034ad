/*
 * Wraps a mutable list of school book entries with success, status and message fields.
 */
package com.renbevo.vooop.models

data class NewestSchoolBookListResponse(
    val data: ArrayList<NewestSchoolBookListDetail>,
    val isSuccess: Boolean,
    val statusCode: Int,
    val message: String
)
