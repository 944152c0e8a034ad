/*
 * Holds the filters, sort choice, page and header map for one question-list fetch.
 */
package com.renbevo.vooop.ui.qa.questionList.args

import com.renbevo.vooop.utils.PAGINATION_PAGE_SIZE

/**
 * Nullable filters may be left unset, and pageSize defaults to PAGINATION_PAGE_SIZE.
 */
data class QuestionListArgs constructor(
    val userToken: HashMap<String, String>,
    val bookId: String?,
    val chapterId: String?,
    val sectionId: String?,
    val tags: List<String>?,
    val isBookQuestion: Boolean?,
    val sortQuestion: Int?,
    val page: String,
    val pageSize:String= PAGINATION_PAGE_SIZE
)
