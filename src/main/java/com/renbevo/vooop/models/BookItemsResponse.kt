/*
 * Holds a nullable item list, string success flag, status code and message.
 */
package com.renbevo.vooop.models

data class BookItemsResponse(

	val data: java.util.ArrayList<BookItemsDetail>?,

	val isSuccess: String,

	val statusCode: Int,

	val message: String
)
