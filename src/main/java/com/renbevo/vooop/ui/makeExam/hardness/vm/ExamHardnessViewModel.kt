/*
 * Fetches question counts for a chosen course, grade, chapters and subjects, and publishes the
 * outcome as ExamHardnessUiState through LiveData. getQuestionCount first publishes Loading. It
 * then passes viewModelScope, a QuestionCountArgs built with the current authorize token, and a
 * callback to QuestionCountUseCase. The callback replaces the state with Success or Error, and
 * observers see only the read-only examHardnessUiState view.
 */
package com.renbevo.vooop.ui.makeExam.hardness.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.ui.makeExam.hardness.args.QuestionCountArgs
import com.renbevo.vooop.ui.makeExam.hardness.model.QuestionCountDto
import com.renbevo.vooop.ui.makeExam.hardness.usecase.QuestionCountUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.printD

class ExamHardnessViewModel(
    private val questionCountUseCase: QuestionCountUseCase
) : BaseViewModel() {

    /**
     * Only this class writes the state; it assigns through value, so the use case callbacks must
     * be delivered on the main thread.
     */
    private val _examHardnessUiState = MutableLiveData<ExamHardnessUiState>()
    val examHardnessUiState: LiveData<ExamHardnessUiState> get() = _examHardnessUiState

    fun getQuestionCount(
        courseId: Int,
        gradeId: Int,
        chapterIds: String,
        subjectIds: String,
        considerUsedQuestion: Boolean
    ) {
        // Set synchronously before the request starts so observers can show progress at once.
        // Calling again overwrites whatever state the previous request left.
        _examHardnessUiState.value = ExamHardnessUiState.Loading
        questionCountUseCase.invoke(
            viewModelScope,
            QuestionCountArgs(
                userToken = EncAndHash.getAuthorizeToken(),
                courseId = courseId,
                gradeId = gradeId,
                chapterIds = chapterIds,
                subjectIds = subjectIds,
                considerUsedQuestion = considerUsedQuestion
            ),
            object : UseCaseResponse<QuestionCountDto> {
                override fun onSuccess(response: QuestionCountDto) {
                    printD("response", response.toString())
                    // Only the result part of the response reaches the screen; the rest of the DTO
                    // is only logged.
                    _examHardnessUiState.value = ExamHardnessUiState.Success(response.result)
                }

                override fun onError(apiError: ApiError?) {
                    printD("apiError", apiError.toString())
                    // A null apiError still produces an Error state, with a Throwable whose
                    // message is null.
                    _examHardnessUiState.value = ExamHardnessUiState.Error(
                        ErrorState(true, Throwable(apiError?.message))
                    )
                }

            })
    }

}
