/*
 * Mutable page number and size, plus exam ordering and show priority, either of which may be null
 * to leave it unset.
 */
package com.renbevo.vooop.models

import com.renbevo.vooop.ui.examFiles.common.ExamOrderBy
import com.renbevo.vooop.ui.examFiles.common.ExamShowPriority

data class FilterStaticExamNew(
    var pageNumber: Int,
    var pageSize: Int,
    var orderBy: ExamOrderBy?,
    var showPriority: ExamShowPriority?
)
