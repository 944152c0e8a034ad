/*
 * Three exam-list UI states, loading, empty or a list of Exam items; being sealed, a when over it
 * needs no else branch.
 */
package com.renbevo.vooop.ui.examFiles.epoxy

import com.renbevo.vooop.ui.examFiles.model.data.Exam

sealed  interface ExamFilesUiState {
    data object Loading : ExamFilesUiState
    data object Empty : ExamFilesUiState
    data class Data(val examList : List<Exam>) : ExamFilesUiState
}
