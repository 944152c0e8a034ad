/*
 * Loads the make-exam book list and exposes it as observable screen state. getMakeExamList builds
 * the request with the stored authorization token, cancels any running load and posts either the
 * books or an error from the use case callbacks. updateMakeExamListUiState later swaps an edited
 * chapter into that list.
 */
package com.renbevo.vooop.ui.makeExam.list.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.ui.makeExam.list.args.MakeExamListArgs
import com.renbevo.vooop.ui.makeExam.list.model.body.MakeExamListBody
import com.renbevo.vooop.ui.makeExam.list.model.dto.MakeExamListDto
import com.renbevo.vooop.ui.makeExam.list.useCase.MakeExamListUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MakeExamListViewModel(private val makeExamListUseCase: MakeExamListUseCase) : ViewModel() {
    /**
     * Tracks the latest load so a new request can cancel it.
     */
    private var getMakeExamListJob: Job? = null
    private val _makeExamListUiState = MutableLiveData<MakeExamListUiState>()

    val makeExamListUiState: LiveData<MakeExamListUiState>
        get() = _makeExamListUiState

    /**
     * Last successful result; keeps its previous value when a load fails.
     */
    var makeExamResult: MakeExamListDto.Result? = null
        private set

    fun getMakeExamList(gradeId: String, majorId: String, bookId: String) {
        val args = MakeExamListArgs(
            userToken = EncAndHash.authorizeToken,
            makeExamListBody = MakeExamListBody(
                gradeId = gradeId,
                majorId = majorId,
                courseId = bookId
            )
        )

        // Cancels any still-running earlier load before starting this one.
        getMakeExamListJob?.cancel()
        getMakeExamListJob = viewModelScope.launch {
            makeExamListUseCase.invoke(
                args,
                object : UseCaseResponse<MakeExamListDto> {
                    override fun onSuccess(response: MakeExamListDto) {
                        // postValue allows this callback to run off the main thread.
                        _makeExamListUiState.postValue(MakeExamListUiState(makeExamList = response.result.books))
                        makeExamResult = response.result
                    }

                    // A failure replaces the whole state, so a previously shown book list is
                    // dropped; a null apiError yields a Throwable with a null message.
                    override fun onError(apiError: ApiError?) {
                        _makeExamListUiState.postValue(
                            MakeExamListUiState(
                                error = ErrorState(true,Throwable(apiError?.message))
                            )
                        )
                    }

                }
            )
        }
    }

    /**
     * Uses setValue, so call it on the main thread. Example: a book with chapters keyed 1 and 2,
     * given an edited chapter 2, keeps 1 and takes the new 2; with no state yet the value stays
     * null.
     */
    fun updateMakeExamListUiState(chapter: MakeExamListDto.Result.Chapter) {
        _makeExamListUiState.value = _makeExamListUiState.value?.copy(
            makeExamList = _makeExamListUiState.value?.makeExamList?.map { book ->
                book.copy(chapters = book.chapters.map {
                    if (it.key == chapter.key) chapter else it
                })
            })
    }

}
