/*
 * Holds the book reader's screen state and runs its network calls. State that views observe is
 * held in MutableLiveData, while currentPdfPage is a plain field. getSectionInfo and likeQuestion
 * each start a use case in viewModelScope. Section info results are handed to an IBookReader
 * listener given by the caller.
 */
package com.renbevo.vooop.ui.bookReader

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renbevo.vooop.base.viewmodel.BaseAndroidViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.DefaultResponse
import com.renbevo.vooop.models.GetSectionInfoResponse
import com.renbevo.vooop.models.LikeQuestion
import com.renbevo.vooop.models.SectionInfo
import com.renbevo.vooop.ui.contentList.usecase.SectionInfoUseCase
import com.renbevo.vooop.ui.qa.args.LikeQuestionArgs
import com.renbevo.vooop.ui.qa.usecase.LikeQuestionUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash

class BookReaderViewModel(
    application: Application,
    private val sectionInfoUseCase: SectionInfoUseCase,
    private val likeQuestionUseCase: LikeQuestionUseCase,
) : BaseAndroidViewModel(application) {

    /**
     * Starts as true, so the info area counts as visible until something posts false.
     */
    val infoVisible = MutableLiveData(true)
    val currentPage = MutableLiveData(-1)
    val bookId = MutableLiveData<String>()
    val parentName = MutableLiveData<String>()
    val bookName = MutableLiveData<String>()
    /**
     * This is not LiveData, so changes to it notify no observers.
     */
    var currentPdfPage = 0
    val isReversed = MutableLiveData<Boolean>()

    /** get section info */
    fun getSectionInfo(sectionId: String, listener: IBookReader) {
        // The listener is captured by this callback; the use case decides which thread onSuccess
        // and onError run on.
        sectionInfoUseCase.invoke(viewModelScope, sectionId, object : UseCaseResponse<GetSectionInfoResponse> {
            override fun onSuccess(response: GetSectionInfoResponse) {
                listener.sectionInfoSuccess(response.result)
            }

            override fun onError(apiError: ApiError?) {
                // isError is always true here, and if apiError is null the Throwable is built with
                // a null message.
                listener.sectionInfoError(true, Throwable(apiError?.errorMessage()))
            }
        })
    }

    /** like question */
    fun likeQuestion(questionId: String) {
        // The authorize token is read from EncAndHash each time this is called.
        likeQuestionUseCase.invoke(
            viewModelScope,
            LikeQuestionArgs(
                EncAndHash.getAuthorizeToken(),
                LikeQuestion(questionId)
            ),
            object : UseCaseResponse<DefaultResponse> {
                override fun onSuccess(response: DefaultResponse) {

                }

                override fun onError(apiError: ApiError?) {

                }

            })
    }

    /**
     * Implemented by the caller of getSectionInfo, which receives exactly one of these two
     * callbacks per request.
     */
    interface IBookReader {
        fun sectionInfoSuccess(data: SectionInfo)
        fun sectionInfoError(isError: Boolean, t: Throwable)
    }
}
