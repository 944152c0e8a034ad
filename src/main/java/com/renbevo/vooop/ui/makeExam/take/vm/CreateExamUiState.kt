/*
 * Start-exam state holding a loading flag, the created exam, or an error; defaults mean idle.
 */
package com.renbevo.vooop.ui.makeExam.take.vm

import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.ui.makeExam.take.model.dto.CreateOnlineExamDto

data class CreateExamUiState(
    val isLoading: Boolean = false,
    val createOnlineExam: CreateOnlineExamDto? = null,
    val error: ErrorState? = null
)
