/*
 * Holds a content-list screen's state and makes three server calls for the UI. Screen state lives
 * in public MutableLiveData fields that callers write and observe directly, plus chapterId as a
 * plain string. getSectionInfo passes the use case's outcome to an IContentList callback.
 * sharePostEvent and likeQuestion launch their use cases on viewModelScope and return nothing to
 * the caller, so that work is tied to this view model's lifetime.
 */
package com.renbevo.vooop.ui.contentList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.log.params.JsonSharePostParams
import com.renbevo.vooop.models.DefaultResponse
import com.renbevo.vooop.models.GetSectionInfoResponse
import com.renbevo.vooop.models.LikeQuestion
import com.renbevo.vooop.models.SectionInfo
import com.renbevo.vooop.models.ShareDataRequest
import com.renbevo.vooop.ui.contentList.usecase.SectionInfoUseCase
import com.renbevo.vooop.ui.contentList.usecase.SharePostLogUseCase
import com.renbevo.vooop.ui.qa.args.LikeQuestionArgs
import com.renbevo.vooop.ui.qa.usecase.LikeQuestionUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash

class ContentListViewModel(
    private val sharePostLogUseCase: SharePostLogUseCase,
    private val sectionInfoUseCase: SectionInfoUseCase,
    private val likeQuestionUseCase: LikeQuestionUseCase
) : BaseViewModel() {

    /**
     * Receiver for getSectionInfo; this class always passes true as isError to the error method.
     */
    interface IContentList {
        fun sectionInfoSuccess(data: SectionInfo)
        fun sectionInfoError(isError: Boolean, t: Throwable)
    }

    val isIndex = MutableLiveData<Boolean>()

    /**
     * These fields start with no value, so observers see null until a caller sets one.
     */
    val pageNumber = MutableLiveData<String>()
    val bookId = MutableLiveData<String>()
    val sectionId = MutableLiveData<String>()
    val sectionName = MutableLiveData<String>()
    val parentName = MutableLiveData<String>()
    val bookName = MutableLiveData<String>()
    val isReversed = MutableLiveData<Boolean>()
    /**
     * Unlike the fields around it, chapterId is not observable: it starts empty and changes are
     * not pushed to anyone.
     */
    var chapterId = ""
    val isBookQuestion = MutableLiveData<Boolean>()


    fun getSectionInfo(sectionId: String, listener: IContentList) {
        sectionInfoUseCase(viewModelScope, sectionId, object : UseCaseResponse<GetSectionInfoResponse> {
            override fun onSuccess(response: GetSectionInfoResponse) {
                listener.sectionInfoSuccess(response.result)
            }

            override fun onError(apiError: ApiError?) {
                // A null apiError gives a Throwable whose message is null.
                listener.sectionInfoError(true, Throwable(apiError?.errorMessage()))
            }

        })
    }

    fun sharePostEvent(data: ShareDataRequest) {
        sharePostLogUseCase.invoke(
            viewModelScope,
            JsonSharePostParams(data).params(),
            null
        )
    }

    fun likeQuestion(questionId: String) {
        // The token is read from EncAndHash.authorizeToken each time this method is called.
        val args = LikeQuestionArgs(
            EncAndHash.authorizeToken, LikeQuestion(
                questionId
            )
        )
        likeQuestionUseCase(viewModelScope, args, object : UseCaseResponse<DefaultResponse> {
            override fun onSuccess(response: DefaultResponse) {
            }

            override fun onError(apiError: ApiError?) {
            }

        })
    }

}
