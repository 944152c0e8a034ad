/*
 * Backs the exclusive-video screen: exclusiveVideoContents fetches the videos for a question
 * through ExclusiveVideoUseCase and publishes either the response or an ErrorState on two separate
 * LiveData streams. likePost sends a like through LikePostUseCase and reports back through a
 * caller-supplied listener instead of LiveData. Both requests attach EncAndHash.authorizeToken and
 * run in viewModelScope, so they are tied to this ViewModel's lifetime. updateVideoInList edits
 * the list held by the last published response.
 */
package com.renbevo.vooop.ui.qa.exclusiveVideo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.LikePost
import com.renbevo.vooop.models.LikePostResponse
import com.renbevo.vooop.models.hasError
import com.renbevo.vooop.ui.contentDetail.ContentDetailViewModel
import com.renbevo.vooop.ui.contentDetail.args.LikePostArgs
import com.renbevo.vooop.ui.contentDetail.usecase.LikePostUseCase
import com.renbevo.vooop.ui.qa.exclusiveVideo.args.ExclusiveVideoArgs
import com.renbevo.vooop.ui.qa.exclusiveVideo.usecase.ExclusiveVideoUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.mapInPlace

class ExclusiveVideoViewModel(
    private val exclusiveVideoUseCase: ExclusiveVideoUseCase,
    private val likePostUseCase: LikePostUseCase
) : BaseViewModel() {
    /**
     * Kept private and exposed read-only through exclusiveVideos, so only this ViewModel sets the
     * list.
     */
    private val _exclusiveVideos: MutableLiveData<ExclusiveVideoResponse> =
        MutableLiveData<ExclusiveVideoResponse>()
    val exclusiveVideos: LiveData<ExclusiveVideoResponse> = _exclusiveVideos
    private val _errorExclusiveVideos: MutableLiveData<ErrorState> = MutableLiveData<ErrorState>()
    val errorExclusiveVideos: LiveData<ErrorState> = _errorExclusiveVideos

    fun exclusiveVideoContents(questionId: String) {
        val args = ExclusiveVideoArgs(
            userToken = EncAndHash.authorizeToken,
            questionId = questionId
        )
        exclusiveVideoUseCase(viewModelScope, args, object : UseCaseResponse<ExclusiveVideoResponse> {
            override fun onSuccess(response: ExclusiveVideoResponse) {
                _exclusiveVideos.value = response
            }
            override fun onError(apiError: ApiError?) {
                // A null apiError still produces an error state, but the wrapped Throwable then
                // carries a null message.
                _errorExclusiveVideos.value = hasError(Throwable(apiError?.message))
            }
        })
    }

    fun likePost(data: LikePost, listener: ContentDetailViewModel.IContentDetailViewModel) {
        val args = LikePostArgs(
            userToken = EncAndHash.authorizeToken,
            body = data
        )
        likePostUseCase(viewModelScope, args, object :
            UseCaseResponse<LikePostResponse> {
            override fun onSuccess(response: LikePostResponse) {
                // The response body is not forwarded; the listener only learns that the like
                // succeeded.
                listener.onLikePost()
            }

            override fun onError(apiError: ApiError?) {
                listener.onError(apiError)
            }
        })
    }

    // Function to update specific video in the list
    fun updateVideoInList(currentVideo: ExclusiveVideoResponse.Result) {

        val updatedList = _exclusiveVideos.value?.result
        val mutableList = updatedList as MutableList<ExclusiveVideoResponse.Result>
        // Each entry is swapped for currentVideo only when shouldUpdateVideoInList holds, so
        // unrelated or unchanged items keep their own object.
        mutableList.mapInPlace { video ->
              if (this.shouldUpdateVideoInList(video, currentVideo)) currentVideo else video }
        // Writes the list back onto the current response object without setting a new LiveData
        // value, so this call by itself does not notify observers.
        _exclusiveVideos.value?.result = mutableList
    }

    /**
     * True only for the same itemId with a differing like or bookmark flag; for example, an entry
     * with isLiked false against a currentVideo with isLiked true returns true, while matching
     * flags return false.
     */
    private fun shouldUpdateVideoInList(it: ExclusiveVideoResponse.Result, currentVideo: ExclusiveVideoResponse.Result): Boolean {
        return (it.itemId == currentVideo.itemId) && (it.isLiked != currentVideo.isLiked || it.isBookMarked != currentVideo.isBookMarked)
    }
}
