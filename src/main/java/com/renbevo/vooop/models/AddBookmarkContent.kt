/*
 * Bookmark-add response: error flag, message, result string, status code and a nested exception
 * message.
 */
package com.renbevo.vooop.models

data class AddBookmarkContent(
	val isError: Boolean,
	val message: String?,
	val responseException: ResponseException?,
	val result: String?,
	val statusCode: Int
){
	data class ResponseException(
		val exceptionMessage: String?
	)
}
