/*
 * Holds state for one exam's extra details: a card-open flag, separate error flags for the result
 * and bookmark requests, and both results, all defaulting to false or empty.
 */
package com.renbevo.vooop.ui.myexams.vm

import com.renbevo.vooop.ui.myexams.model.dto.ExamBookmarkStatusDto
import com.renbevo.vooop.ui.myexams.model.dto.ExamResultDto

data class ExamMoreData(
    val shouldOpenCard: Boolean = false,
    val isErrorExamResult: Boolean = false,
    val isErrorBookmark: Boolean = false,
    val examResult: ExamResultDto.Result = ExamResultDto.Result(),
    val examBookmarkStatus: ExamBookmarkStatusDto.Result = ExamBookmarkStatusDto.Result()
)
