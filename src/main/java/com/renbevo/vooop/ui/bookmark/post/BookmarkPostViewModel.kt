/*
 * Drives the screen that lists bookmark folders and adds content to or removes it from them. Each
 * public method builds arguments with the token from EncAndHash.getAuthorizeToken(), runs a use
 * case on viewModelScope and reports the outcome through a pair of LiveData: one carries the data
 * and one carries an ErrorState. Folder paging, status lookups, deletion and adding each have
 * their own pair. POST and QUESTION content share the post use cases, while EXAM content goes to
 * exam-specific ones whose results are written to the same LiveData. Callbacks write with
 * setValue, which LiveData allows only on the main thread, so the use cases must call back there.
 */
package com.renbevo.vooop.ui.bookmark.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.log.BookmarkPostArgs
import com.renbevo.vooop.log.params.JsonBookmarkPostParams
import com.renbevo.vooop.models.AddBookmarkContent
import com.renbevo.vooop.models.AddBookmarkFolderModel
import com.renbevo.vooop.models.AddPostDataNew
import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.BookmarkFoldersModel
import com.renbevo.vooop.models.DeletePostResponse
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.PostStatusResponse
import com.renbevo.vooop.models.hasError
import com.renbevo.vooop.models.noError
import com.renbevo.vooop.ui.bookmark.args.AddContentToFolderArgs
import com.renbevo.vooop.ui.bookmark.args.BookmarkArgs
import com.renbevo.vooop.ui.bookmark.args.DeletePostArgs
import com.renbevo.vooop.ui.bookmark.args.PostStatusArgs
import com.renbevo.vooop.ui.bookmark.usecase.AddContentToFolderUseCase
import com.renbevo.vooop.ui.bookmark.usecase.BookmarkPostLogUseCase
import com.renbevo.vooop.ui.bookmark.usecase.BookmarkedFoldersUseCase
import com.renbevo.vooop.ui.bookmark.usecase.DeletePostUseCase
import com.renbevo.vooop.ui.bookmark.usecase.ExamBookmarkContentStatusUseCase
import com.renbevo.vooop.ui.bookmark.usecase.PostStatusUseCase
import com.renbevo.vooop.ui.examFiles.args.bookmark.BookmarkExamArgs
import com.renbevo.vooop.ui.examFiles.model.body.bookmark.BookmarkExamBody
import com.renbevo.vooop.ui.examFiles.model.data.bookmark.BookmarkExamResponse
import com.renbevo.vooop.ui.examFiles.usecase.bookmark.BookmarkExamUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash

class BookmarkPostViewModel(
    private val bookmarkPostLogUseCase: BookmarkPostLogUseCase,
    private val bookmarkedFoldersUseCase: BookmarkedFoldersUseCase,
    private val postStatusUseCase: PostStatusUseCase,
    private val deletePostUseCase: DeletePostUseCase,
    private val addContentToFolderUseCase: AddContentToFolderUseCase,
    private val examBookmarkContentStatusUseCase: ExamBookmarkContentStatusUseCase,
    private val bookmarkExamUseCase: BookmarkExamUseCase
): BaseViewModel() {

    /**
     * Starts false and turns true only after a successful add, from either the post path or the
     * exam path. Nothing in this class sets it back to false.
     */
    private val _logBookmarkPost = MutableLiveData(false)
    val logBookmarkPost: LiveData<Boolean>
        get() = _logBookmarkPost

    private val _bookmarkFolders = MutableLiveData<BookmarkFoldersModel.Result>()
    /**
     * The type is MutableLiveData, so code outside this class can also set it. It holds the first
     * page only, and resetFoldersLiveData clears it.
     */
    val bookmarkFolders: MutableLiveData<BookmarkFoldersModel.Result>
        get() = _bookmarkFolders

    /**
     * Later pages go here instead of into bookmarkFolders, so an observer can append them rather
     * than replace the list.
     */
    private val _moreBookmarkFolders = MutableLiveData<BookmarkFoldersModel.Result>()
    val moreBookmarkFolders: MutableLiveData<BookmarkFoldersModel.Result>
        get() = _moreBookmarkFolders

    /**
     * Shared by the first-page load and the later-page loads. Failures on later pages carry
     * hasPagination = true, so the UI can tell a paging error from an initial-load error.
     */
    private val _errorBookmarkFolders = MutableLiveData<ErrorState>()
    val errorBookmarkFolders: LiveData<ErrorState>
        get() = _errorBookmarkFolders

    private val _addPost = MutableLiveData<AddBookmarkFolderModel>()
    val addPost: LiveData<AddBookmarkFolderModel>
        get() = _addPost

    private val _addPostNew = MutableLiveData<AddBookmarkFolderModel>()
    val addPostNew: LiveData<AddBookmarkFolderModel>
        get() = _addPostNew

    private val _errorAddPost = MutableLiveData<ErrorState>()
    val errorAddPost: LiveData<ErrorState>
        get() = _errorAddPost

    /**
     * True only when an add fails with HTTP code 400. It is false after any success, or after a
     * response that reports isError. Other failures leave its last value in place.
     */
    private val _duplicateBookmark = MutableLiveData<Boolean>()
    val duplicateBookmark: LiveData<Boolean>
        get() = _duplicateBookmark

    /**
     * Filled by both the post status lookup and the exam status lookup, so when two requests
     * overlap, whichever finishes last decides the value.
     */
    private val _foldersId = MutableLiveData<PostStatusResponse.Result>()
    val foldersId: LiveData<PostStatusResponse.Result>
        get() = _foldersId

    private val _errorFoldersId = MutableLiveData<ErrorState>()
    val errorFoldersId: LiveData<ErrorState>
        get() = _errorFoldersId

    private val _deleteAPost = MutableLiveData<DeletePostResponse>()
    val deleteAPost: LiveData<DeletePostResponse>
        get() = _deleteAPost

    private val _errorDeleteAPost = MutableLiveData<ErrorState>()
    val errorDeleteAPost: LiveData<ErrorState>
        get() = _errorDeleteAPost

    /**
     * The page string is passed through unchanged. On success the error state is cleared before
     * the list is published, so an observer of both sees noError first.
     */
    fun getBookmarkFoldersNew(page: String) {
        val args = BookmarkArgs(
            userToken = EncAndHash.getAuthorizeToken(),
            pageNumber = page
        )

        bookmarkedFoldersUseCase.invoke(
            viewModelScope,
            args,
            object : UseCaseResponse<BookmarkFoldersModel> {
                override fun onSuccess(response: BookmarkFoldersModel) {
                    if (response.isError.not()) {
                        _errorBookmarkFolders.value = noError()
                        _bookmarkFolders.value = response.result
                    } else {
                        _errorBookmarkFolders.value = hasError()
                    }
                }

                override fun onError(apiError: ApiError?) {
                    // If apiError is null, the Throwable is built with a null message.
                    _errorBookmarkFolders.value = hasError(Throwable(apiError?.errorMessage()))
                }
            }
        )
    }

    /**
     * QUESTION items use the same status use case as POST, and only EXAM uses the exam status use
     * case.
     */
    fun getFoldersId(contentItemId: String, bookmarkContentType: BookmarkContentType) {
        when(bookmarkContentType) {
            BookmarkContentType.POST -> postBookmarkStatus(contentItemId)
            BookmarkContentType.QUESTION -> postBookmarkStatus(contentItemId)
            BookmarkContentType.EXAM -> examBookmarkStatus(contentItemId)
        }
    }

    private fun postBookmarkStatus(contentItemId: String){
        val args = PostStatusArgs(
            userToken = EncAndHash.getAuthorizeToken(),
            contentItemId = contentItemId
        )

        postStatusUseCase.invoke(
            viewModelScope,
            args,
            object: UseCaseResponse<PostStatusResponse> {

                override fun onSuccess(response: PostStatusResponse) {

                    if (!response.isError){
                        _errorFoldersId.value = noError()
                       // A successful response with a null result clears the error but keeps the
                       // previous foldersId value.
                       response.result?.let {
                           _foldersId.value = it
                        }
                    }
                    else {
                        _errorFoldersId.value = hasError()
                    }
                }

                override fun onError(apiError: ApiError?) {
                    _errorFoldersId.value = hasError(Throwable(apiError?.errorMessage()))
                }

            }
        )
    }

    /**
     * Uses the same PostStatusArgs shape as the post lookup, but sends it through the exam status
     * use case.
     */
    private fun examBookmarkStatus(contentItemId: String) {
        val args = PostStatusArgs(
            userToken = EncAndHash.getAuthorizeToken(),
            contentItemId = contentItemId
        )

        examBookmarkContentStatusUseCase.invoke(
            viewModelScope,
            args,
            object : UseCaseResponse<PostStatusResponse> {

                override fun onSuccess(response: PostStatusResponse) {
                    if (!response.isError){
                        _errorFoldersId.value = noError()
                        response.result?.let {
                            _foldersId.value = it
                        }
                    }
                    else {
                        _errorFoldersId.value = hasError()
                    }
                }

                override fun onError(apiError: ApiError?) {
                    _errorFoldersId.value = hasError(Throwable(apiError?.errorMessage()))
                }

            }
        )
    }

    /**
     * The page number is turned into text, so 3 is sent as "3". Results go to moreBookmarkFolders,
     * and both kinds of error are flagged as pagination errors.
     */
    fun getMoreBookmarkFoldersNew(currentPage: Int) {
        val args = BookmarkArgs(
            userToken = EncAndHash.getAuthorizeToken(),
            pageNumber = currentPage.toString()
        )

        bookmarkedFoldersUseCase.invoke(
            viewModelScope,
            args,
            object : UseCaseResponse<BookmarkFoldersModel> {
                override fun onSuccess(response: BookmarkFoldersModel) {
                    if (response.isError.not()) {
                        _errorBookmarkFolders.value = noError()
                        _moreBookmarkFolders.value = response.result
                    } else {
                        _errorBookmarkFolders.value = hasError(hasPagination = true)
                    }
                }

                override fun onError(apiError: ApiError?) {
                    _errorBookmarkFolders.value = hasError(
                        Throwable(apiError?.errorMessage()),
                        hasPagination = true
                    )
                }
            }
        )
    }

    /**
     * Only contentId[0] is sent, so the list must hold at least one id. An empty list throws
     * IndexOutOfBoundsException before any request is made.
     */
    fun deletePostFromFolder(contentId: List<String>, folderId: String){
        val args = DeletePostArgs(
            userToken = EncAndHash.getAuthorizeToken(),
            contentItemId = contentId[0],
            folderId = folderId
        )

        deletePostUseCase.invoke(
            viewModelScope,
            args,
            object: UseCaseResponse<DeletePostResponse>{

                override fun onSuccess(response: DeletePostResponse) {
                    if (!response.isError){
                        _errorDeleteAPost.value = noError()
                        // The whole response is published, not just its result.
                        _deleteAPost.value = response
                    }
                    else {
                        _errorDeleteAPost.value = hasError()
                    }
                }

                override fun onError(apiError: ApiError?) {
                    _errorDeleteAPost.value = hasError(Throwable(apiError?.errorMessage()))
                }

            }
        )
    }

    /**
     * examBookmarkType is read only for EXAM content; for POST and QUESTION it is ignored.
     */
    fun addContentToFolder(
        folderId: String,
        itemId: String,
        contentType: BookmarkContentType,
        examBookmarkType: ExamBookmarkType
    ) {
        when(contentType) {
            BookmarkContentType.POST -> addPostToFolder(contentType, folderId, itemId)
            BookmarkContentType.QUESTION -> addPostToFolder(contentType, folderId, itemId)
            // the Exam add data
            BookmarkContentType.EXAM -> addExamToFolder(folderId, itemId, examBookmarkType)
        }
    }

    /**
     * The difficulty is sent as the enum ordinal, so HARD goes out as examType = 2.
     */
    private fun addExamToFolder(folderId: String, itemId: String, examBookmarkType: ExamBookmarkType) {
        val examBookmarkBody = BookmarkExamBody(
            examType = examBookmarkType.ordinal,
            examId = itemId,
            folderId = folderId
        )

        bookmarkExamUseCase.invoke(
            viewModelScope,
            BookmarkExamArgs(
                userToken = EncAndHash.getAuthorizeToken(),
                bookmarkExamBody = examBookmarkBody
            ),
            object : UseCaseResponse<BookmarkExamResponse> {
                override fun onSuccess(response: BookmarkExamResponse) {
                    if (response.isError.not()) {
                        _errorAddPost.value = noError()
                        // The exam response is copied into an AddBookmarkFolderModel, so both add
                        // paths hand observers of addPostNew the same type.
                        _addPostNew.value = AddBookmarkFolderModel(
                            isError = response.isError,
                            message = response.message,
                            result = response.result,
                            statusCode = response.statusCode
                        )
                        _duplicateBookmark.value = false
                        _logBookmarkPost.value = true
                    }
                    else{
                        _errorAddPost.value = hasError()
                        _duplicateBookmark.value = false
                    }
                }

                override fun onError(apiError: ApiError?) {
                    // A 400 is treated as the item already being in the folder: the error is
                    // cleared, duplicateBookmark is set and no logging is triggered.
                    if(apiError?.code == 400){
                        _errorAddPost.value = noError()
                        _duplicateBookmark.value = true
                    }
                    else {
                        _errorAddPost.value = hasError(Throwable(apiError?.errorMessage()))
                    }
                }

            }
        )
    }

    private fun addPostToFolder(
        contentType: BookmarkContentType,
        folderId: String,
        itemId: String
    ) {
        // The content type is sent as its ordinal, so reordering BookmarkContentType would change
        // the value sent for POST and QUESTION.
        val apdn = AddPostDataNew(
            folderId,
            itemId,
            contentType.ordinal
        )

        val args = AddContentToFolderArgs(
            userToken = EncAndHash.getAuthorizeToken(),
            body = apdn
        )

        addContentToFolderUseCase.invoke(
            viewModelScope,
            args,
            object : UseCaseResponse<AddBookmarkContent> {
                override fun onSuccess(response: AddBookmarkContent) {
                    if (response.isError.not()) {
                        _errorAddPost.value = noError()
                        _addPostNew.value = AddBookmarkFolderModel(
                            isError = response.isError,
                            message = response.message,
                            result = response.result,
                            statusCode = response.statusCode
                        )
                        _duplicateBookmark.value = false
                        _logBookmarkPost.value = true
                    }
                    else{
                        _errorAddPost.value = hasError()
                        _duplicateBookmark.value = false
                    }
                }

                override fun onError(apiError: ApiError?) {
                    // Same duplicate handling as the exam path: a 400 clears the error and raises
                    // duplicateBookmark instead of reporting a failure.
                    if(apiError?.code == 400){
                        _errorAddPost.value = noError()
                        _duplicateBookmark.value = true
                    }
                    else {
                        _errorAddPost.value = hasError(Throwable(apiError?.errorMessage()))
                    }
                }

            }
        )
    }

    /**
     * Sets both folder lists to null, so observers must accept null as "cleared" and a new
     * observer gets no stale folders.
     */
    fun resetFoldersLiveData() {
        _bookmarkFolders.value = null
        _moreBookmarkFolders.value = null
    }

    /**
     * Runs without a callback, so the outcome of the log call is never reported to the UI.
     */
    fun logPostBookmark(bookmarkArgs: BookmarkPostArgs) {
        bookmarkPostLogUseCase
            .invoke(viewModelScope, JsonBookmarkPostParams(bookmarkArgs).params(), null)
    }
}
