/*
 * Request parameters for an exam query, with every value held as a string.
 */
package com.renbevo.vooop.ui.examFiles.args

import java.util.HashMap
import com.renbevo.vooop.utils.PAGINATION_PAGE_SIZE

/**
 * Only userToken and bookId are required. Paging defaults to "1" and PAGINATION_PAGE_SIZE, and
 * other fields default to empty strings.
 */
data class ExamArgs(
    val userToken: HashMap<String, String>,
    val bookId: String,
    val chapterId: String = "",
    val sectionId: String = "",
    val orderBy: String = "",
    val showPriority: String = "",
    val pageNumber: String = "1",
    val pageSize: String = PAGINATION_PAGE_SIZE,
)
