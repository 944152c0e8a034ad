/*
 * Pairs a numeric index id with its display name string.
 */
package com.renbevo.vooop.models

data class BookIndexDetail(

	val id: Int,

	val name: String
)
