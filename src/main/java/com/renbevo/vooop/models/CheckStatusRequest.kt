/*
 * Carries a username, numeric post id and type string as one value.
 */
package com.renbevo.vooop.models

data class CheckStatusRequest(

	val username: String,

	val postId: Int,

	val type: String
)
