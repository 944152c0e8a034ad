/*
 * Defines the states the exam hardness screen can show: Loading, Success holding a
 * QuestionCountDto.Result, or Error holding an ErrorState.
 */
package com.renbevo.vooop.ui.makeExam.hardness.vm

import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.ui.makeExam.hardness.model.QuestionCountDto

sealed class ExamHardnessUiState {
    data object Loading : ExamHardnessUiState()
    data class Success(val questionCount: QuestionCountDto.Result) : ExamHardnessUiState()
    data class Error(val errorState: ErrorState) : ExamHardnessUiState()

}
