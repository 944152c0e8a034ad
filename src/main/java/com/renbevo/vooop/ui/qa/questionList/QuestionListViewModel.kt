/*
 * Holds the state of the question list screen and turns user actions into use case calls whose
 * results are posted to LiveData. Before a list request, the caller sets the filter fields
 * (bookId, chapterId, sectionId, isBookQuestion), because questionListArgs reads them each time a
 * request is built. A page 1 result replaces questions and errorQuestions, and any later page goes
 * to moreQuestions and errorMoreQuestions, which keeps a fresh load apart from appended pages.
 * chapterId looks up a chapter from a book and page number. fetchQuestion moves questionState from
 * Loading to either Question or Error. clearVM and resetQuestionState return the state to empty.
 */
package com.renbevo.vooop.ui.qa.questionList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.DefaultResponse
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.hasError
import com.renbevo.vooop.models.noError
import com.renbevo.vooop.models.LikeQuestion
import com.renbevo.vooop.ui.qa.args.LikeQuestionArgs
import com.renbevo.vooop.ui.qa.question.QuestionResponse
import com.renbevo.vooop.ui.qa.question.args.QuestionArgs
import com.renbevo.vooop.ui.qa.question.usecase.QuestionUseCase
import com.renbevo.vooop.ui.qa.questionList.args.ChapterIdArgs
import com.renbevo.vooop.ui.qa.questionList.args.QuestionListArgs
import com.renbevo.vooop.ui.qa.questionList.usecase.ChapterIdByPageNumberUseCase
import com.renbevo.vooop.ui.qa.questionList.usecase.QuestionListUseCase
import com.renbevo.vooop.ui.qa.usecase.LikeQuestionUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.QaOrder

class QuestionListViewModel(
    private val questionListUseCase: QuestionListUseCase,
    private val likeQuestionUseCase: LikeQuestionUseCase,
    private val chapterIdByPageNumberUseCase: ChapterIdByPageNumberUseCase,
    private val questionUseCase: QuestionUseCase
) : BaseViewModel() {

    val isIndex = MutableLiveData<Boolean>()
    val pageNumber = MutableLiveData<String>()
    val bookId = MutableLiveData<String>()
    /**
     * sectionId and chapterId are plain strings that are only read while building request args.
     * They stay empty until a caller assigns them.
     */
    var sectionId = ""
    val sectionName = MutableLiveData<String>()
    val parentName = MutableLiveData<String>()
    val bookName = MutableLiveData<String>()
    val isReversed = MutableLiveData<Boolean>()
    var chapterId = ""
    /**
     * Starts as true, so list requests send isBookQuestion = true unless a caller changes it.
     */
    val isBookQuestion = MutableLiveData<Boolean>(true)

    private val _questions = MutableLiveData<QuestionListResponse.Result?>()
    val questions: LiveData<QuestionListResponse.Result?> get() = _questions

    private val _chapterIdByPageNumber = MutableLiveData<ChapterIdResponse.Result?>()
    val chapterIdByPageNumber: LiveData<ChapterIdResponse.Result?> get() = _chapterIdByPageNumber

    private val _errorChapterIdByPageNumber = MutableLiveData<ErrorState>()
    val errorChapterIdByPageNumber: LiveData<ErrorState> get() = _errorChapterIdByPageNumber


    private val _moreQuestions = MutableLiveData<QuestionListResponse.Result?>()
    val moreQuestions: LiveData<QuestionListResponse.Result?> get() = _moreQuestions

    private val _errorQuestions = MutableLiveData<ErrorState>()
    val errorQuestions: LiveData<ErrorState> get() = _errorQuestions

    private val _errorMoreQuestions = MutableLiveData<ErrorState>()
    val errorMoreQuestions: LiveData<ErrorState> get() = _errorMoreQuestions


    /**
     * Null means no order has been picked yet. Only qaFilterOrder(order) changes it, and neither
     * list method reads it.
     */
    private var _qaFilterOrder = MutableLiveData<QaOrder?>(null)
    val qaFilterOrder: LiveData<QaOrder?> = _qaFilterOrder

    private val _questionState = MutableLiveData<QuestionState?>()
    val questionState: LiveData<QuestionState?> get() = _questionState


    /**
     * Always sorts by QaOrder.Default.ordinal. Use questionListByOrder to request another order.
     */
    fun questionList(
        pageNumber: String
    ) {

        val args = questionListArgs(pageNumber, QaOrder.Default.ordinal)
        questionListUseCase(viewModelScope, args, object :
            UseCaseResponse<QuestionListResponse> {
            override fun onSuccess(response: QuestionListResponse) {

                // pageNumber must parse as an integer, or toInt throws inside this callback. For
                // example, "1" replaces questions, while "2" or higher publishes to moreQuestions.
                if (pageNumber.toInt() == 1) {
                    // The error state is cleared before the result is posted, so observers see no
                    // stale error once the new list arrives.
                    _errorQuestions.value = noError()
                    _questions.value = response.result
                } else {
                    _errorMoreQuestions.value = noError()
                    _moreQuestions.value = response.result
                }

            }

            override fun onError(apiError: ApiError?) {
                if (pageNumber.toInt() == 1) {
                    // If apiError is null, the Throwable still exists but its message is null.
                    _errorQuestions.value = hasError(Throwable(apiError?.errorMessage()))
                } else {
                    _errorMoreQuestions.value = hasError(Throwable(apiError?.errorMessage()))
                }
            }

        })

    }

    /**
     * Publishes a list the caller already holds, without any request and without touching
     * errorQuestions.
     */
    fun questions(questionList: QuestionListResponse.Result) {
        _questions.value = questionList
    }

    /**
     * Same page routing as questionList, but the sort value comes from the caller, for example
     * some QaOrder entry's ordinal.
     */
    fun questionListByOrder(pageNumber: String, orderBy: Int) {
        val args = questionListArgs(pageNumber, orderBy)
        questionListUseCase(viewModelScope, args, object :
            UseCaseResponse<QuestionListResponse> {
            override fun onSuccess(response: QuestionListResponse) {

                if (pageNumber.toInt() == 1) {
                    _errorQuestions.value = noError()
                    _questions.value = response.result
                } else {
                    _errorMoreQuestions.value = noError()
                    _moreQuestions.value = response.result
                }

            }

            override fun onError(apiError: ApiError?) {
                if (pageNumber.toInt() == 1) {
                    _errorQuestions.value = hasError(Throwable(apiError?.errorMessage()))
                } else {
                    _errorMoreQuestions.value = hasError(Throwable(apiError?.errorMessage()))
                }
            }

        })

    }

    /**
     * bookId.value and isBookQuestion.value are taken as they are at call time and may be null if
     * never set. Tags are always sent empty.
     */
    private fun questionListArgs(pageNumber: String, orderQABy: Int? = null): QuestionListArgs {
        return QuestionListArgs(
            EncAndHash.authorizeToken,
            bookId.value,
            chapterId,
            sectionId,
            tags = emptyList(),
            isBookQuestion = isBookQuestion.value,
            sortQuestion = orderQABy,
            page = pageNumber,
        )
    }

    /**
     * Only records the chosen order for observers; it does not start a new request.
     */
    fun qaFilterOrder(order: QaOrder?) {
        _qaFilterOrder.value = order
    }


    /**
     * The anonymous UseCaseResponse overrides neither callback, so neither success nor failure
     * changes any LiveData here.
     */
    fun likeQuestion(questionId: String) {
        val args = LikeQuestionArgs(
            EncAndHash.authorizeToken, LikeQuestion(questionId)
        )
        likeQuestionUseCase(viewModelScope, args, object :
            UseCaseResponse<DefaultResponse> {})
    }


    /**
     * On success, only chapterIdByPageNumber is set; errorChapterIdByPageNumber keeps any earlier
     * error.
     */
    fun chapterId(bookId: String?, pageNumber: String?) {
        val params = chapterIdParams(bookId, pageNumber)
        chapterIdByPageNumberUseCase(viewModelScope, params, object :
            UseCaseResponse<ChapterIdResponse> {
            override fun onSuccess(response: ChapterIdResponse) {
                _chapterIdByPageNumber.value = response.result
            }

            override fun onError(apiError: ApiError?) {
                _errorChapterIdByPageNumber.value = hasError(Throwable(apiError?.errorMessage()))
            }

        })
    }

    /**
     * Both arguments must be non-null. The !! operators throw NullPointerException in the caller
     * before the use case is invoked.
     */
    private fun chapterIdParams(bookId: String?, pageNumber: String?): ChapterIdArgs {
        return ChapterIdArgs(
            bookId!!, pageNumber!!
        )
    }

    fun fetchQuestion(questionId: String) {
        // Set synchronously, so observers see Loading before the request starts.
        _questionState.value = QuestionState.Loading

        val params = questionArgs(questionId)
        questionUseCase(viewModelScope, params, object :
            UseCaseResponse<QuestionResponse> {
            override fun onSuccess(response: QuestionResponse) {
                _questionState.value = QuestionState.Question(response.result)

            }

            override fun onError(apiError: ApiError?) {
                _questionState.value = QuestionState.Error(Throwable(apiError?.errorMessage()))
            }

        })
    }

    private fun questionArgs(questionId: String): QuestionArgs {
        return QuestionArgs(
            EncAndHash.authorizeToken, questionId
        )
    }

    /* Clears the loaded question lists and chapter id */

    fun clearVM() {
        // Nulls mean nothing is loaded. The error LiveData, the filter fields and questionState
        // keep their values.
        _questions.value = null
        _moreQuestions.value = null
        _chapterIdByPageNumber.value = null
    }

    fun resetQuestionState() {
        // Nothing is an idle state that differs from the null questionState holds before any
        // fetch.
        _questionState.value = QuestionState.Nothing
    }
}
