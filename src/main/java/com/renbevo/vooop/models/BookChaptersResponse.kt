/*
 * Holds a chapter list with a success flag, status code and message.
 */
package com.renbevo.vooop.models

data class BookChaptersResponse(

	val data: java.util.ArrayList<Chapter>,

	val isSuccess: Boolean,

	val statusCode: Int,

	val message: String
)
