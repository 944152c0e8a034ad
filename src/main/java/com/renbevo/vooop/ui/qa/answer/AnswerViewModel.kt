/*
 * Loads one answer with its child answers, records a vote on an answer, and posts a reply under an
 * answer, each through a use case run in viewModelScope with the token from
 * EncAndHash.authorizeToken. A loaded parent and its children are published through LiveData, and
 * failures from loading or voting share one error LiveData. A successful vote calls
 * answersOfAnswer again with the same id, so voting leads straight into a reload. Reply outcomes
 * skip LiveData and go only to the IAnswer listener passed in by the caller.
 */
package com.renbevo.vooop.ui.qa.answer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.DefaultResponse
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.hasError
import com.renbevo.vooop.models.noError
import com.renbevo.vooop.ui.qa.answer.args.AnswerToAnswerArgs
import com.renbevo.vooop.ui.qa.answer.args.AnswersOfAnswerArgs
import com.renbevo.vooop.ui.qa.answer.args.VoteAnswerArgs
import com.renbevo.vooop.ui.qa.answer.useCase.AnswerToAnswerUseCase
import com.renbevo.vooop.ui.qa.answer.useCase.AnswersOfAnswerUseCase
import com.renbevo.vooop.ui.qa.answer.useCase.VoteAnswerUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash

class AnswerViewModel(
    private val answersOfAnswerUseCase: AnswersOfAnswerUseCase,
    private val voteAnswerUseCase: VoteAnswerUseCase,
    private val answerToAnswerUseCase: AnswerToAnswerUseCase

) : ViewModel() {

    val parentAnswer: LiveData<AnswersOfAnswer.Result.Parent> get() = _parentAnswer
    private val _parentAnswer = MutableLiveData<AnswersOfAnswer.Result.Parent>()

    val answers: LiveData<List<AnswersOfAnswer.Result.Children>> get() = _answers
    private val _answers = MutableLiveData<List<AnswersOfAnswer.Result.Children>>()

    /**
     * Both answersOfAnswer and voteAnswer write here; noError() is posted only after a load that
     * returned a non-null result.
     */
    val errorAnswers: LiveData<ErrorState> get() = _errorAnswers
    private val _errorAnswers = MutableLiveData<ErrorState>()

    fun answersOfAnswer(answerId: String) {
        answersOfAnswerUseCase.invoke(
            viewModelScope,
            AnswersOfAnswerArgs(
                userToken = EncAndHash.authorizeToken,
                parentAnswerId = answerId
            ),
            object : UseCaseResponse<AnswersOfAnswer> {
                override fun onSuccess(response: AnswersOfAnswer) {
                    // A null result sets none of the three values, so observers see no change from
                    // that response.
                    response.result?.let {
                        _parentAnswer.value = it.parent
                        _answers.value = it.children
                        _errorAnswers.value = noError()
                    }
                }

                override fun onError(apiError: ApiError?) {
                    // If apiError is null, the Throwable is built with a null message.
                    _errorAnswers.value = hasError(Throwable(apiError?.message))
                }
            }
        )
    }

    fun voteAnswer(answerId: String) {
        voteAnswerUseCase.invoke(
            viewModelScope,
            VoteAnswerArgs(
                userToken = EncAndHash.authorizeToken,
                answerId = answerId
            ),
            object : UseCaseResponse<DefaultResponse> {
                override fun onSuccess(response: DefaultResponse) {
                    // The answerId that was voted on is passed on as the parent id for the reload.
                    answersOfAnswer(answerId)
                }

                override fun onError(apiError: ApiError?) {
                    _errorAnswers.value = hasError(Throwable(apiError?.message))
                }
            }
        )
    }

    fun addAnswer(
        userAnswer: String,
        questionId: String,
        answerId: String,
        hierarchyId: String,
        listener: IAnswer
    ) {
        // The reply is sent with no file addresses; answerId becomes its parentId and hierarchyId
        // its parentHierarchyId.
        answerToAnswerUseCase.invoke(
            viewModelScope,
            AnswerToAnswerArgs(
                userToken = EncAndHash.authorizeToken,
                answer = AnswerToAnswer(
                    title = userAnswer,
                    fileAddresses = mutableListOf(),
                    questionId = questionId,
                    parentId = answerId,
                    parentHierarchyId = hierarchyId
                )
            ),
            object : UseCaseResponse<DefaultResponse> {
                override fun onSuccess(response: DefaultResponse) {
                    listener.submitAnswerSuccess()
                }

                override fun onError(apiError: ApiError?) {
                    listener.submitAnswerFailed(apiError)
                }
            }
        )
    }

    /**
     * Both methods have empty default bodies, so an implementer only needs to override the
     * callbacks it cares about.
     */
    interface IAnswer {
        fun submitAnswerSuccess() {}
        fun submitAnswerFailed(apiError: ApiError?) {}
    }
}
