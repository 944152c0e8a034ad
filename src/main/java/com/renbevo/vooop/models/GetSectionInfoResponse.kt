/*
 * Response envelope whose section result is declared non-null while its message may be null.
 */
package com.renbevo.vooop.models

data class GetSectionInfoResponse(
    val result: SectionInfo,
    val message: String?,
    val statusCode: Int,
    val isError: Boolean
)
