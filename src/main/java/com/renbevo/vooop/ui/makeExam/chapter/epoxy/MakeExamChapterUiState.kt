/*
 * A chapter wrapped in one of two states, which the chapter controller renders as its parts or as
 * a message.
 */
package com.renbevo.vooop.ui.makeExam.chapter.epoxy

import com.renbevo.vooop.ui.makeExam.list.model.dto.MakeExamListDto

sealed interface MakeExamChapterUiState {
    data class Empty(val chapter: MakeExamListDto.Result.Chapter) : MakeExamChapterUiState
    data class Data(val makeExamChapter: MakeExamListDto.Result.Chapter) : MakeExamChapterUiState
}
