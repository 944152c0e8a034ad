/*
 * Carries the book id and page number for a chapter-id lookup.
 */
package com.renbevo.vooop.ui.qa.questionList.args

data class ChapterIdArgs constructor(
    val bookId: String,
    val pageNumber: String
)
