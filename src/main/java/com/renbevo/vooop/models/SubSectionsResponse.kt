/*
 * Wraps a non-null list of SubSection entries with status code, message and error flag.
 */
package com.renbevo.vooop.models

data class SubSectionsResponse(
    val statusCode: Int,
    val message: String,
    val isError: Boolean,
    val result: List<SubSection>
)
