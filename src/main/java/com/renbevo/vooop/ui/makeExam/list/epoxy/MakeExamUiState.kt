/*
 * Either Data, holding a list of books, or Empty, which the controller renders as a single no-data
 * row.
 */
package com.renbevo.vooop.ui.makeExam.list.epoxy

import com.renbevo.vooop.ui.makeExam.list.model.dto.MakeExamListDto

sealed interface MakeExamUiState {
    data class Data(
        val makeExamList: List<MakeExamListDto.Result.Book>
    ) : MakeExamUiState

    data object Empty : MakeExamUiState
}
