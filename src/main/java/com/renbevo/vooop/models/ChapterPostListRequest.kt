/*
 * Carries a username, numeric chapter id and type string as one value.
 */
package com.renbevo.vooop.models

data class ChapterPostListRequest(

	val username: String,

	val chapterId: Int,

	val type: String
)
