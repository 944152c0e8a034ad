/*
 * Save-exam state holding a loading flag, the saved exam, or an error; defaults mean idle.
 */
package com.renbevo.vooop.ui.makeExam.take.vm

import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.ui.makeExam.take.model.dto.SaveOnlineExamDto

data class SaveExamUiState(
    val isLoading: Boolean = false,
    val saveOnlineExam: SaveOnlineExamDto? = null,
    val error: ErrorState? = null
)
