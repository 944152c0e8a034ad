/*
 * Pairs a grade id and a major id as one immutable argument.
 */
package com.renbevo.vooop.ui.home.args

data class BookListArgs(
    val gradeId: String,
    val majorId: String
)
