/*
 * Loads, likes and posts top-level comments through three use cases launched in viewModelScope,
 * each request carrying EncAndHash.authorizeToken. Comment pages are split by page number: the
 * first page is published through commentsParent along with currentPage and totalPages, while
 * later pages go to moreCommentsParent and trigger a listener callback. Errors and the results of
 * the other two actions are reported through ICommentViewModel callbacks rather than LiveData.
 */
package com.renbevo.vooop.ui.comment

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renbevo.vooop.base.viewmodel.BaseAndroidViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.AddCommentParent
import com.renbevo.vooop.models.AddCommentParentResponse
import com.renbevo.vooop.models.CommentPagination
import com.renbevo.vooop.models.CommentsParentResponse
import com.renbevo.vooop.models.LikeComment
import com.renbevo.vooop.models.LikePostResponse
import com.renbevo.vooop.ui.comment.args.AddCommentParentArgs
import com.renbevo.vooop.ui.comment.args.CommentParentArgs
import com.renbevo.vooop.ui.comment.args.LikeCommentArgs
import com.renbevo.vooop.ui.comment.usecase.AddCommentParentUseCase
import com.renbevo.vooop.ui.comment.usecase.CommentParentUseCase
import com.renbevo.vooop.ui.comment.usecase.LikeCommentUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash

class CommentViewModel(application: Application, private val commentParentUseCase: CommentParentUseCase,
                       private val addCommentParentUseCase: AddCommentParentUseCase,
                       private val likeCommentUseCase: LikeCommentUseCase) :
    BaseAndroidViewModel(application) {


    /**
     * Set only from a first-page response; pages after it are posted to moreCommentsParent
     * instead.
     */
    val commentsParent = MutableLiveData<CommentPagination>()
    val moreCommentsParent = MutableLiveData<CommentPagination>()
    val currentPage = MutableLiveData<Int>()
    /**
     * Updated only by first-page responses, whereas currentPage is updated on every successful
     * page.
     */
    val totalPages = MutableLiveData<Int>()

    /**
     * pageNumber is compared as text, so only the exact string "1" takes the first-page branches;
     * any other value, including "01", is handled as a later page.
     */
    fun getCommentsParent(itemId: String, pageNumber: String, listener: ICommentViewModel) {

        val getCommentsParentBody = CommentParentArgs(EncAndHash.authorizeToken, itemId, pageNumber)

        commentParentUseCase(viewModelScope, getCommentsParentBody,
            object : UseCaseResponse<CommentsParentResponse> {
                override fun onSuccess(result: CommentsParentResponse) {

                    // A response flagged isError updates no LiveData and goes to the error callback.
                    if (!result.isError) {

                        if (pageNumber == "1") {

                            // A successful first page calls no listener method; it reaches the UI
                            // only through these LiveData values. A null result still sets
                            // currentPage and totalPages to null.
                            currentPage.value = result.result?.pageNumber
                            totalPages.value = result.result?.totalPages

                            if (result.result != null) commentsParent.value = result.result!!

                        } else {

                            currentPage.value = result.result?.pageNumber

                            if (result.result != null) {
                                moreCommentsParent.value = result.result!!
                            }

                            // The listener is called even when result is null and
                            // moreCommentsParent was left unchanged.
                            listener.onMoreComments()
                        }
                    } else {

                        // A flagged response carries no ApiError, so the error callbacks receive
                        // null here.
                        if (pageNumber == "1") {

                            listener.onErrorComments(null)

                        } else {

                            listener.onErrorMoreComments(null)
                        }
                    }
                }

                // Failures are routed by the same page test, keeping first-page errors and
                // load-more errors on separate callbacks.
                override fun onError(apiError: ApiError?) {

                    if (pageNumber == "1") {

                        listener.onErrorComments(apiError)

                    } else {

                        listener.onErrorMoreComments(apiError)
                    }
                }
            })
    }

    fun likeComment(commentId: String, listener: ICommentViewModel) {

        val likePostBody = LikeComment(commentId)
        val likePostArgs = LikeCommentArgs(EncAndHash.authorizeToken, likePostBody)

        likeCommentUseCase(viewModelScope, likePostArgs,
            object : UseCaseResponse<LikePostResponse> {

                override fun onSuccess(result: LikePostResponse) {

                    // A response flagged isError calls neither onLikeComment nor
                    // onErrorLikeComment.
                    if (!result.isError) {

                        listener.onLikeComment()
                    }
                }

                override fun onError(apiError: ApiError?) {

                    listener.onErrorLikeComment(apiError)
                }
            })

    }

    fun addCommentParent(comment: String, itemId: String, bookId: String, sectionId: String, itemType: String,
                         listener: ICommentViewModel) {

        val addCommentParentBody = AddCommentParent(comment, itemId,
            bookId, sectionId, itemType)
        val addCommentArgs = AddCommentParentArgs(EncAndHash.authorizeToken, addCommentParentBody)

        addCommentParentUseCase(viewModelScope, addCommentArgs,
            object : UseCaseResponse<AddCommentParentResponse> {
                override fun onSuccess(result: AddCommentParentResponse) {

                    // Success is reported without looking at the response's contents.
                    listener.addCommentParent()
                }

                override fun onError(apiError: ApiError?) {

                    listener.onErrorAddCommentParent(apiError)
                }
            })
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the callbacks it
     * needs.
     */
    interface ICommentViewModel {

        fun onMoreComments() {}
        fun onLikeComment() {}
        fun addCommentParent() {}

        fun onErrorComments(apiError: ApiError?) {}
        fun onErrorMoreComments(apiError: ApiError?) {}
        fun onErrorLikeComment(apiError: ApiError?) {}
        fun onErrorAddCommentParent(apiError: ApiError?) {}
    }

}
