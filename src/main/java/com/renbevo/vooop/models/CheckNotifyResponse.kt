/*
 * Plain class, so instances compare by identity; the data string may be null.
 */
package com.renbevo.vooop.models

class CheckNotifyResponse(
	val data: String?,
	val isSuccess: Boolean,
	val statusCode: Int,
	val message: String
)
