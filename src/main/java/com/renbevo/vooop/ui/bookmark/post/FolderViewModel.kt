/*
 * Backs a bookmark folder screen with three streams of state: a paged list of bookmarked items, a
 * single post fetched by id, and the link record for starting an exam. Each is exposed as
 * read-only LiveData or Flow over a private mutable holder. The pager builds a new paging source
 * whenever paging asks for one, reading folderId and bookmarkType at that moment, so setFolderId
 * and setBookmarkType must run before the flow is first collected or before the list is
 * invalidated. Use-case callbacks publish results and error states, and the reset methods clear
 * them once the UI has handled them.
 */
package com.renbevo.vooop.ui.bookmark.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.BookmarkedContentsDto
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.SinglePostResponse
import com.renbevo.vooop.models.hasError
import com.renbevo.vooop.models.noError
import com.renbevo.vooop.ui.bookmark.all.AllBookmarkTypesUseCase
import com.renbevo.vooop.ui.bookmark.all.source.AllBookmarksPagingSource
import com.renbevo.vooop.ui.bookmark.all.source.BookmarkType
import com.renbevo.vooop.ui.bookmark.args.AllBookmarkTypesArgs
import com.renbevo.vooop.ui.bookmark.args.SinglePostArgs
import com.renbevo.vooop.ui.bookmark.repo.BookmarkRepo
import com.renbevo.vooop.ui.bookmark.usecase.FolderContentsUseCase
import com.renbevo.vooop.ui.bookmark.usecase.SinglePostUseCase
import com.renbevo.vooop.ui.examFiles.args.TakeExamArgs
import com.renbevo.vooop.ui.examFiles.model.data.take_exam.ExamRecord
import com.renbevo.vooop.ui.examFiles.model.data.take_exam.TakeExam
import com.renbevo.vooop.ui.examFiles.usecase.take_exam.TakeExamUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash

import kotlinx.coroutines.flow.Flow

class FolderViewModel(
    private val singlePostUseCase: SinglePostUseCase,
    private val folderContentsUseCase: FolderContentsUseCase,

    private val allBookmarkTypesUseCase: AllBookmarkTypesUseCase,

    private val takeExamUseCase: TakeExamUseCase,
    private val bookmarkRepo: BookmarkRepo
) : BaseViewModel() {

    /**
     * Holds the most recently built paging source so it can be invalidated; it stays null until
     * the pager first requests a source.
     */
    private var allBookmarksPagingSource: AllBookmarksPagingSource? = null

    private val _errorBookmark = MutableLiveData<ErrorState?>()
    val errorBookmark: LiveData<ErrorState?> get() = _errorBookmark

    private val _singlePost = MutableLiveData<SinglePostResponse?>()
     val singlePost: LiveData<SinglePostResponse?>
        get() =_singlePost

    private val _errorSinglePost = MutableLiveData<ErrorState?>()
    val errorSinglePost: LiveData<ErrorState?>
        get() = _errorSinglePost

    private val _takeExamLiveData = MutableLiveData<ExamRecord?>()
    val takeExamLiveData: LiveData<ExamRecord?>
        get() = _takeExamLiveData

    private val _takeExamErrorLiveData = MutableLiveData<ErrorState?>()
    val takeExamErrorLiveData: LiveData<ErrorState?>
        get() = _takeExamErrorLiveData

    /**
     * Read only when a paging source is built, so a change shows up on the next first load or
     * invalidation, not in pages already loaded.
     */
    private var folderId: String = ""
    private var bookmarkType: BookmarkType = BookmarkType.ALL

    /**
     * Invalidating the current source makes the Pager call its factory again, which reloads the
     * list from page one with the current folder and type.
     */
    fun removeAllBookmarkItem() {
        allBookmarksPagingSource?.invalidate()
    }

    fun setBookmarkType(type: BookmarkType) {
        this.bookmarkType = type
    }

    /**
     * Every call builds a source that starts at page "1" with a freshly read authorization token
     * and the current bookmark type, then stores it as the current source.
     */
    private fun allBookmarkPagingSource(folderId: String): AllBookmarksPagingSource {
        return AllBookmarksPagingSource(
            bookmarkRepo,
            AllBookmarkTypesArgs(
                userToken = EncAndHash.getAuthorizeToken(),
                folderId = folderId,
                pageNumber = "1"
            ),
            bookmarkType
        )
        {
            // Called by the source when a load fails, and forwards the throwable to errorBookmark
            // as an error state.
            _errorBookmark.value = hasError(it)
        }.also {
            allBookmarksPagingSource = it
        }
    }

    /**
     * PagingConfig(15) sets a page size of 15, and cachedIn keeps loaded pages in viewModelScope
     * so collectors that attach again reuse them instead of reloading.
     */
    val allBookmarkFlow: Flow<PagingData<BookmarkedContentsDto.Result.Item>> = Pager(PagingConfig(15)) {
        allBookmarkPagingSource(folderId)
    }.flow.cachedIn(viewModelScope)



    override fun resetLiveDataValues() {
    }

    fun setFolderId(id: String) {
        this.folderId = id
    }

    fun singlePost(postId: Int) {
        val args = SinglePostArgs(EncAndHash.getAuthorizeToken(), postId)
        singlePostUseCase.invoke(viewModelScope, args, object : UseCaseResponse<SinglePostResponse> {
            override fun onSuccess(response: SinglePostResponse) {
                // A response flagged isError sets an error state and leaves singlePost unchanged;
                // otherwise the error is cleared before the post is published.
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

    /**
     * Clearing the value means an observer that attaches again does not receive the same post a
     * second time.
     */
    fun navigatedToContentDetail() {
        _singlePost.value = null
    }

    fun resetError(){
        _errorSinglePost.value = noError()
        _errorBookmark.value = noError()
    }

    /**
     * Sets null rather than a no-error state, unlike resetError.
     */
    fun resetOnError(){
        _errorBookmark.value = null
    }

    /**
     * examId and itemId must be numeric strings, because onSuccess converts both with toInt and
     * throws NumberFormatException on anything else.
     */
    fun takeExam(examId: String, itemId: String) {

        val args = TakeExamArgs(
            userToken = EncAndHash.getAuthorizeToken(),
            examId = examId,
            itemId = itemId,
            callback = "https://exams.example/examResult/?examId=$itemId"
        )
        takeExamUseCase.invoke(viewModelScope, args, object : UseCaseResponse<TakeExam> {
            override fun onSuccess(response: TakeExam) {
                _takeExamLiveData.value = ExamRecord(
                    examLink = response.examLink,
                    examId = examId.toInt(),
                    itemId = itemId.toInt()
                )
                _takeExamErrorLiveData.value = noError()
            }

            override fun onError(apiError: ApiError?) {
                // The ApiError is dropped here, so the error state carries no cause.
                _takeExamErrorLiveData.value = hasError()
            }
        })
    }
    fun resetExamLink(){
        _takeExamLiveData.value = null
    }

}
