/*
 * Loads one post by id for the downloads screen and exposes the result through two LiveData
 * streams, the response and an error state. singlePost passes the stored auth token and the id to
 * SinglePostUseCase, and its callback fills those streams. resetError and resetLiveDataValues
 * clear them once the screen has handled them.
 */
package com.renbevo.vooop.ui.profile.download.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renbevo.vooop.base.viewmodel.BaseAndroidViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.hasError
import com.renbevo.vooop.models.noError
import com.renbevo.vooop.models.SinglePostResponse
import com.renbevo.vooop.ui.bookmark.args.SinglePostArgs
import com.renbevo.vooop.ui.bookmark.usecase.SinglePostUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash

class MyDownloadsViewModel(application: Application, private val singlePostUseCase: SinglePostUseCase) :
    BaseAndroidViewModel(application) {

    private val appContext = application
    private val _singlePost = MutableLiveData<SinglePostResponse>()
    val singlePost: LiveData<SinglePostResponse>
        get() = _singlePost

    private val _errorSinglePost = MutableLiveData<ErrorState>()
    val errorSinglePost: LiveData<ErrorState>
        get() = _errorSinglePost

    fun singlePost(postId: Int) {
        singlePostUseCase(
            viewModelScope, SinglePostArgs(
                userToken = EncAndHash.authorizeToken,
                postId = postId
            ),
            object : UseCaseResponse<SinglePostResponse> {
                override fun onSuccess(response: SinglePostResponse) {
                    // A response flagged as an error sets an error state with no message and keeps
                    // the previous post.
                    if (!response.isError) {
                        _errorSinglePost.value = noError()
                        _singlePost.value = response
                    } else {
                        _errorSinglePost.value = hasError()
                    }
                }

                override fun onError(apiError: ApiError?) {
                    // A null apiError gives a Throwable with a null message.
                    _errorSinglePost.value = hasError(Throwable(apiError?.errorMessage()))
                }
            })
    }

    fun resetError() {
        _errorSinglePost.value = noError()
    }

    /**
     * Clears both streams so a new observer does not receive the last post or error again;
     * singlePost observers receive null.
     */
    fun resetLiveDataValues() {
        resetError()
        _singlePost.value = null
    }

}
