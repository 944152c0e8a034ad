/*
 * Holds one favourite entry: a book's parent name, its ID, and content text.
 */
package com.renbevo.vooop.database.models

data class DBFavourite(
    val BookParentName: String,
    val BookId: String,
    val Content: String
)
