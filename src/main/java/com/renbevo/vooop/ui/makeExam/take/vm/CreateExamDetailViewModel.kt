/*
 * Runs two exam requests, saving an exam and starting one, and reports each through its own
 * LiveData state. Each public method cancels its previous coroutine and publishes a loading state
 * at once. It then launches the matching use case in viewModelScope with the auth token and an
 * exam body whose chapter and subject id sets are joined into strings. The use case answers
 * through a UseCaseResponse callback, which posts a success state holding the DTO or an error
 * state wrapping the API message.
 */
package com.renbevo.vooop.ui.makeExam.take.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.ui.makeExam.take.args.TakeExamDetailArgs
import com.renbevo.vooop.ui.makeExam.take.model.body.MakeExamBody
import com.renbevo.vooop.ui.makeExam.take.model.dto.CreateOnlineExamDto
import com.renbevo.vooop.ui.makeExam.take.model.dto.SaveOnlineExamDto
import com.renbevo.vooop.ui.makeExam.take.useCase.CreateOnlineExamUseCase
import com.renbevo.vooop.ui.makeExam.take.useCase.SaveOnlineExamUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.printD
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CreateExamDetailViewModel(
    private val saveOnlineExamUseCase: SaveOnlineExamUseCase,
    private val createOnlineExamUseCase: CreateOnlineExamUseCase
) : BaseViewModel() {

    /**
     * Each flow keeps a handle to its own latest coroutine, so a repeated call can cancel the
     * earlier one without touching the other flow.
     */
    private var saveExamJob: Job? = null
    private var takeExamJob: Job? = null

    /**
     * The mutable backing state stays private and observers read the LiveData views. Every update
     * replaces the whole state object rather than changing single fields.
     */
    private val _saveExamUiState = MutableLiveData<SaveExamUiState>()
    val saveExamUiState: LiveData<SaveExamUiState> = _saveExamUiState

    private val _createExamUiState = MutableLiveData<CreateExamUiState>()
    val createExamUiState: LiveData<CreateExamUiState> = _createExamUiState

    /**
     * A repeated call first cancels the earlier save job, so only the newest request keeps a
     * running coroutine.
     */
    fun saveExam(makeExamBody: MakeExamBody) {
        printD("make exam body is: ${makeExamBody}")
        saveExamJob?.cancel()
        // This is set synchronously with value, so it must run on the main thread, and the loading
        // state appears before the request is launched.
        _saveExamUiState.value = SaveExamUiState(isLoading = true)
        saveExamJob = viewModelScope.launch {
            // The id sets are flattened to comma-separated strings, so chapter ids {3, 7} become
            // "3,7" and an empty set gives an empty string.
            saveOnlineExamUseCase(
                params = TakeExamDetailArgs(
                    userToken = EncAndHash.getAuthorizeToken(),
                    makeExamBody = makeExamBody.copy(
                        chapterIds =
                        makeExamBody.chapterIdsSet.joinToString(separator = ","),
                        subjectIds =
                        makeExamBody.subjectIdsSet.joinToString(
                            separator = ","
                        )
                    )
                ),
                onResult = object : UseCaseResponse<SaveOnlineExamDto> {
                    override fun onSuccess(response: SaveOnlineExamDto) {
                        // postValue is used because the callback may arrive off the main thread.
                        // The new state has isLoading false and no error, which ends the loading
                        // state.
                        _saveExamUiState.postValue(
                            SaveExamUiState(saveOnlineExam = response)
                        )
                        printD("onSuccess response is: ${response}")
                    }

                    override fun onError(apiError: ApiError?) {
                        printD("onError response is: ${apiError}")
                        // A null apiError still produces an error state, wrapping a Throwable
                        // whose message is null.
                        _saveExamUiState.postValue(
                            SaveExamUiState(
                                error = ErrorState(
                                    throwable = Throwable(apiError?.message)
                                )
                            )
                        )
                    }
                }
            )
        }
    }


    /**
     * Works like saveExam but creates the online exam, using its own job and state so saving and
     * starting never cancel each other.
     */
    fun startExam(makeExamBody: MakeExamBody) {
        printD("make exam body is: ${makeExamBody}")
        takeExamJob?.cancel()
        _createExamUiState.value = CreateExamUiState(isLoading = true)
        takeExamJob = viewModelScope.launch {
            createOnlineExamUseCase(
                params = TakeExamDetailArgs(
                    userToken = EncAndHash.getAuthorizeToken(),
                    makeExamBody = makeExamBody.copy(
                        chapterIds =
                        makeExamBody.chapterIdsSet.joinToString(separator = ","),
                        subjectIds =
                        makeExamBody.subjectIdsSet.joinToString(separator = ",")
                    )
                ),
                onResult = object : UseCaseResponse<CreateOnlineExamDto> {
                    override fun onSuccess(response: CreateOnlineExamDto) {
                        _createExamUiState.postValue(
                            CreateExamUiState(createOnlineExam = response)
                        )
                        printD("onSuccess response is: ${response}")
                    }

                    override fun onError(apiError: ApiError?) {
                        printD("onError response is: ${apiError}")
                        _createExamUiState.postValue(
                            CreateExamUiState(
                                error = ErrorState(throwable = Throwable(apiError?.message))
                            )
                        )
                    }
                }
            )
        }
    }

}
