/*
 * Holds the inputs of one advanced search as a single value object, with structural equality and
 * copy() from being a data class.
 */
package com.renbevo.vooop.ui.search.args

import com.renbevo.vooop.utils.SearchContentType
import com.renbevo.vooop.utils.SearchMode

import java.util.HashMap

/**
 * Only contentType, gradeId, majorId and bookId default to null; gradeMajor is nullable but must
 * still be passed explicitly.
 */
data class AdvanceSearchArgs(
    val userToken: HashMap<String, String>,
    val keyword: String,
    val sessionId: String,
    val scene: String,
    val gradeMajor: String?,
    val searchMode: SearchMode,
    val contentType: SearchContentType? = null,
    val gradeId: String? = null,
    val majorId: String? = null,
    val bookId: String? = null,
    val pageNumber: String
)
