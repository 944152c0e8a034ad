/*
 * Describes one book item by name, thumbnail, discount, priority and media counts.
 */
package com.renbevo.vooop.models

data class BookItemsDetail(

	val id: Int,

	val name: String,

	val thumbnailId: String,

	val discount: Int,

	val priority: Int,

	val audioCount: Int,

	val videoCount: Int,

	val docCount: Int
)
