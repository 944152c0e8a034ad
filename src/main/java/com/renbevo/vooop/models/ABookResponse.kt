/*
 * Response wrapper: optional book detail, optional message, status code and error flag.
 */
package com.renbevo.vooop.models

data class ABookResponse(
	val result: BookDetail?,
	val message: String?,
	val statusCode: Int,
	val isError: Boolean
)
