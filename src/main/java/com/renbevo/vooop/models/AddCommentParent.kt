/*
 * Request payload pairing comment text with item, book, section and item-type identifiers.
 */
package com.renbevo.vooop.models

data class AddCommentParent(
    val body: String,
    val itemId: String,
    val bookId: String,
    val sectionId: String,
    val itemType: String
)
