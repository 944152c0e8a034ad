/*
 * Runs a post's overflow menu. It can delete a bookmarked post or exam from a folder, or load a
 * single post, and it reports each result through a pair of LiveData fields: one for the data and
 * one for an ErrorState. Each action builds an args object with EncAndHash.authorizeToken, read
 * when the action is called, and hands it to a use case with viewModelScope and a UseCaseResponse
 * callback. The callback then writes the LiveData. Post and exam deletions report through the same
 * deleteAPost and errorDeleteAPost pair, so one observer covers both.
 */
package com.renbevo.vooop.ui.bookmark.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.DeletePostResponse
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.SinglePostResponse
import com.renbevo.vooop.models.hasError
import com.renbevo.vooop.models.noError
import com.renbevo.vooop.ui.bookmark.args.DeletePostArgs
import com.renbevo.vooop.ui.bookmark.args.SinglePostArgs
import com.renbevo.vooop.ui.bookmark.usecase.DeletePostUseCase
import com.renbevo.vooop.ui.bookmark.usecase.SinglePostUseCase
import com.renbevo.vooop.ui.examFiles.args.bookmark.BookmarkExamArgs
import com.renbevo.vooop.ui.examFiles.model.body.bookmark.BookmarkExamBody
import com.renbevo.vooop.ui.examFiles.model.data.bookmark.BookmarkExamResponse
import com.renbevo.vooop.ui.examFiles.usecase.bookmark.BookmarkExamUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash

class PostMoreMenuViewModel(
    private val deletePostUseCase: DeletePostUseCase,
    private val singlePostUseCase: SinglePostUseCase,
    private val bookmarkExamUseCase: BookmarkExamUseCase
): BaseViewModel() {

    /**
     * This is only assigned on a successful delete, so a response with isError set leaves the
     * previous value in place.
     */
    private val _deleteAPost = MutableLiveData<DeletePostResponse>()
    val deleteAPost: LiveData<DeletePostResponse> get() = _deleteAPost

    private val _errorDeleteAPost = MutableLiveData<ErrorState>()
    val errorDeleteAPost: LiveData<ErrorState> get() = _errorDeleteAPost

    /**
     * This is nullable so postGotShared can clear it, and an observer attaching later then gets
     * null instead of the post already handled.
     */
    private val _singlePost = MutableLiveData<SinglePostResponse?>()
    val singlePost: LiveData<SinglePostResponse?> get() = _singlePost

    private val _errorSinglePost = MutableLiveData<ErrorState>()
    val errorSinglePost: LiveData<ErrorState> get() = _errorSinglePost

    /**
     * ids must hold at least one element, because ids[0] throws IndexOutOfBoundsException on an
     * empty list.
     */
    fun deleteAPost(folderId: String, ids: List<String>) {   // only the first id is sent
        val delPostArgs = DeletePostArgs(EncAndHash.authorizeToken, ids[0], folderId)
        deletePostUseCase.invoke(viewModelScope, delPostArgs, object : UseCaseResponse<DeletePostResponse> {
            override fun onSuccess(response: DeletePostResponse) {
                if (!response.isError) {
                    // The error is cleared before the data is set, so errorDeleteAPost already
                    // holds noError when the deleteAPost observer runs. Because setValue is used,
                    // these callbacks must arrive on the main thread.
                    _errorDeleteAPost.value = noError()
                    _deleteAPost.value = response
                } else {
                    _errorDeleteAPost.value = hasError()
                }
            }

            override fun onError(apiError: ApiError?) {
                _errorDeleteAPost.value = hasError(Throwable(apiError?.errorMessage()))
            }
        })
    }

    fun getSinglePost(postId: Int) {
        singlePostUseCase.invoke(viewModelScope, SinglePostArgs(EncAndHash.authorizeToken, postId), object : UseCaseResponse<SinglePostResponse> {
            override fun onSuccess(response: SinglePostResponse) {
                if (!response.isError) {
                    _errorSinglePost.value = noError()
                    _singlePost.value = response
                } else {
                    _errorSinglePost.value = hasError()
                }
            }

            override fun onError(apiError: ApiError?) {
                _errorSinglePost.value = hasError(Throwable(apiError?.errorMessage()))
            }
        })
    }

    fun postGotShared() {
        _singlePost.value = null
    }

    fun resetError() {
        _errorSinglePost.value = noError()
        _errorDeleteAPost.value = noError()
    }

    fun deleteAnExam(folderId: String, examId: Int, examBookmarkType: ExamBookmarkType) {
        // The type is sent as its enum ordinal, so reordering ExamBookmarkType's constants changes
        // the value sent. An examId of 42 is sent as "42".
        val bookmarkRequest = BookmarkExamBody(examBookmarkType.ordinal, examId.toString(), folderId)

        bookmarkExamUseCase.invoke(viewModelScope, BookmarkExamArgs(EncAndHash.authorizeToken, bookmarkRequest), object : UseCaseResponse<BookmarkExamResponse> {
            override fun onSuccess(response: BookmarkExamResponse) {
                if (!response.isError) {
                    _errorDeleteAPost.value = noError()
                    // Wraps the exam result as a non-error DeletePostResponse with an empty
                    // message and the exam's statusCode, so observers of deleteAPost cannot tell
                    // it apart from a post deletion.
                    _deleteAPost.value = DeletePostResponse(false, "", response.statusCode)
                } else {
                    _errorDeleteAPost.value = hasError()
                }
            }

            // Unlike the post callbacks, this one does not carry the ApiError message into the
            // ErrorState.
            override fun onError(apiError: ApiError?) {
                _errorDeleteAPost.value = hasError()
            }
        })
    }

}
