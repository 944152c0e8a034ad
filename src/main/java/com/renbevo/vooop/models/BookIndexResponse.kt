/*
 * Holds a nullable index list plus success flag, status code and message.
 */
package com.renbevo.vooop.models

data class BookIndexResponse(

	val data: java.util.ArrayList<BookIndexDetail>?,

	val isSuccess: Boolean,

	val statusCode: Int,

	val message: String
)
