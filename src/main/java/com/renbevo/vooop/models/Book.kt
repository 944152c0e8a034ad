/*
 * A book's id, name and thumbnail, the element type of BookListResponse results.
 */
package com.renbevo.vooop.models

data class Book(
    val id: Int,
    val name: String,
    val thumbnail: String
)
