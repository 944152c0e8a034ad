/*
 * Keeps the post picked from search results, so search screens sharing this view model see the
 * same post. singlePost records the requested ids, asks SinglePostUseCase for the post, and
 * publishes either the post plus a cleared error or just an error. resetLiveData restores both ids
 * to -1 and clears the post.
 */
package com.renbevo.vooop.ui.search.subFragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.hasError
import com.renbevo.vooop.models.noError
import com.renbevo.vooop.models.SinglePostResponse
import com.renbevo.vooop.ui.bookmark.args.SinglePostArgs
import com.renbevo.vooop.ui.bookmark.usecase.SinglePostUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash

class SearchSharedViewModel(private val singlePostUseCase: SinglePostUseCase) : BaseViewModel() {
    private val _singlePost = MutableLiveData<SinglePostResponse>()
    val singlePost: LiveData<SinglePostResponse> get() = _singlePost

    private val _errorSinglePost = MutableLiveData<ErrorState>()
    val errorSinglePost: LiveData<ErrorState> get() = _errorSinglePost

    /**
     * -1 means nothing has been requested since creation or the last reset; only this class can
     * change either id.
     */
    var bookId: Int = -1; private set
    var singlePostId: Int = -1; private set

    fun singlePost(postId: Int, bookId: Int) {
        // The ids are stored before the request starts, so they reflect the latest request even
        // while it is pending or after it fails.
        this.bookId = bookId
        this.singlePostId = postId
        val args = SinglePostArgs(EncAndHash.getAuthorizeToken(), postId)
        singlePostUseCase.invoke(this@SearchSharedViewModel.viewModelScope, args,
            object : UseCaseResponse<SinglePostResponse> {
                override fun onSuccess(response: SinglePostResponse) {
                    _singlePost.value = response
                    _errorSinglePost.value = noError()
                }
                // On failure only the error stream changes; singlePost keeps whatever post it last
                // held.
                override fun onError(apiError: ApiError?) {
                    _errorSinglePost.value = hasError(Throwable(apiError?.errorMessage()))
                }
            })
    }

    fun resetLiveData(){
        bookId = -1
        singlePostId = -1

        // This pushes null to observers, so they must accept a null post.
        _singlePost.value = null
    }
}
