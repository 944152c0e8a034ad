/*
 * Holds the book id and section flag for a chapters request.
 */
package com.renbevo.vooop.ui.index.args

data class ChaptersArgs(
    val bookId: String,
    val includeSections: Boolean,
)
