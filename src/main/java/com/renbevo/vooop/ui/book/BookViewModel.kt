/*
 * Drives a book screen and a bookmark list by calling use cases with the token from EncAndHash and
 * publishing their outcomes as LiveData. Each action builds an args object, hands it to its use
 * case along with viewModelScope, and turns the callback's success or failure into a result field
 * plus a matching ErrorState field. bookmarkBook and unBookmarkBook share isBookmarked, and a
 * failure in either one sets the opposite value to the one its success would set. bookUrl reads
 * the stored book, so a getABook call must have succeeded before bookUrl is called.
 */
package com.renbevo.vooop.ui.book

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.log.BookClickLogArgs
import com.renbevo.vooop.log.params.JsonBookClickParams
import com.renbevo.vooop.models.ABookResponse
import com.renbevo.vooop.models.BookDetail
import com.renbevo.vooop.models.BookmarkBooks
import com.renbevo.vooop.models.BookmarkRequest
import com.renbevo.vooop.models.BookmarkResponse
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.hasError
import com.renbevo.vooop.models.noError
import com.renbevo.vooop.models.UnBookmarkResponse
import com.renbevo.vooop.ui.book.args.ABookArgs
import com.renbevo.vooop.ui.book.usecase.ABookUseCase
import com.renbevo.vooop.ui.book.usecase.BookClickLogUseCase
import com.renbevo.vooop.ui.bookmark.args.BookmarkArgs
import com.renbevo.vooop.ui.bookmark.args.BookmarkBookArgs
import com.renbevo.vooop.ui.bookmark.args.UnBookmarkBookArgs
import com.renbevo.vooop.ui.bookmark.usecase.BookmarkBookUseCase
import com.renbevo.vooop.ui.bookmark.usecase.BookmarkedBooksUseCase
import com.renbevo.vooop.ui.bookmark.usecase.UnBookmarkBookUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash

class BookViewModel(
    private val bookmarkedBooksUseCase: BookmarkedBooksUseCase,
    private val bookClickLogUseCase: BookClickLogUseCase,
    private val aBookUseCase: ABookUseCase,
    private val bookmarkBookUseCase: BookmarkBookUseCase,
    private val unBookmarkBookUseCase: UnBookmarkBookUseCase

) : BaseViewModel() {

    val parentName = MutableLiveData<String>()
    /**
     * Set to true by a successful bookmark or a failed unbookmark, and to false by a successful
     * unbookmark or a failed bookmark.
     */
    val isBookmarked = MutableLiveData<Boolean>()

    /**
     * Each private mutable field is exposed as a read-only LiveData, so only this class can change
     * what observers see.
     */
    private val _book = MutableLiveData<BookDetail>()
    val book: LiveData<BookDetail>
        get() = _book

    private val _errorBook = MutableLiveData<ErrorState>()
    val errorBook: LiveData<ErrorState>
        get() = _errorBook


    /**
     * Filled by bookmarkedBooks, while later pages go to _moreBookmarkBooks; both paths report
     * errors through _errorBookmarkedBooks.
     */
    private val _bookmarkBooks = MutableLiveData<BookmarkBooks.Result>()
    val bookmarkBooks: LiveData<BookmarkBooks.Result>
        get() = _bookmarkBooks

    private val _moreBookmarkBooks = MutableLiveData<BookmarkBooks.Result>()
    val moreBookmarkBooks: LiveData<BookmarkBooks.Result>
        get() = _moreBookmarkBooks

    private val _errorBookmarkedBooks = MutableLiveData<ErrorState>()
    val errorBookmarkedBooks: LiveData<ErrorState>
        get() = _errorBookmarkedBooks

    private val _errorBookmarkIt = MutableLiveData<ErrorState>()
    val errorBookmarkIt: LiveData<ErrorState>
        get() = _errorBookmarkIt


    private val _errorUnBookmarkIt = MutableLiveData<ErrorState>()
    val errorUnBookmarkIt: LiveData<ErrorState>
        get() = _errorUnBookmarkIt


    /**
     * The listener is called only on success, after book and errorBook have been set, so
     * checkHomeService can already read the loaded book; on error it is not called at all.
     */
    fun getABook(bookId: String, listener: IABook) {
        val args = ABookArgs(EncAndHash.authorizeToken, bookId)
        aBookUseCase.invoke(viewModelScope, args, object : UseCaseResponse<ABookResponse> {
            override fun onSuccess(response: ABookResponse) {
                _book.value = response.result
                _errorBook.value = noError()
                listener.checkHomeService()
            }

            override fun onError(apiError: ApiError?) {
                // A null apiError gives a Throwable with a null message, because the safe call
                // yields null.
                _errorBook.value = hasError(Throwable(apiError?.errorMessage()))
            }

        })
    }

    /**
     * Uses postValue, so these updates may arrive later than the setValue updates used by the
     * other actions. A response that arrives with isError set counts as a failure, and result!!
     * throws if a non-error response has no result.
     */
    fun bookmarkedBooks(page: String) {
        val args = BookmarkArgs(EncAndHash.authorizeToken, page)
        bookmarkedBooksUseCase.invoke(viewModelScope, args, object : UseCaseResponse<BookmarkBooks> {
            override fun onSuccess(response: BookmarkBooks) {
                if (!response.isError) {
                    _errorBookmarkedBooks.postValue(noError())
                    _bookmarkBooks.postValue(response.result!!)
                } else
                    _errorBookmarkedBooks.postValue(hasError())
            }

            override fun onError(apiError: ApiError?) {
                _errorBookmarkedBooks.postValue(hasError())
            }
        })
    }

    /**
     * The page number is sent as text, for example 3 becomes "3". Errors on this path pass
     * hasPagination = true, which lets observers of the shared error field tell a failed next page
     * from a failed first page.
     */
    fun moreBookmarkedBooks(currentPage: Int) {
        val args = BookmarkArgs(EncAndHash.authorizeToken, currentPage.toString())
        bookmarkedBooksUseCase.invoke(viewModelScope, args, object : UseCaseResponse<BookmarkBooks> {
            override fun onSuccess(response: BookmarkBooks) {
                if (!response.isError) {
                    _errorBookmarkedBooks.value = noError()
                    _moreBookmarkBooks.value = response.result
                } else
                    _errorBookmarkedBooks.value = hasError(hasPagination = true)
            }

            override fun onError(apiError: ApiError?) {
                _errorBookmarkedBooks.value = hasError(Throwable(apiError?.errorMessage()), true)
            }
        })
    }

    /**
     * The request pairs bookId with parentName. A failed call, whether reported through isError or
     * through onError, sets isBookmarked to false.
     */
    fun bookmarkBook(bookId: Int, parentName: String) {
        val request = BookmarkRequest(bookId, parentName)
        val args = BookmarkBookArgs(EncAndHash.authorizeToken, request)
        bookmarkBookUseCase.invoke(viewModelScope, args, object : UseCaseResponse<BookmarkResponse> {
            override fun onSuccess(response: BookmarkResponse) {
                if (!response.isError) {
                    _errorBookmarkIt.value = noError()
                    isBookmarked.value = true
                } else {
                    isBookmarked.value = false
                    _errorBookmarkIt.value = hasError()
                }
            }

            override fun onError(apiError: ApiError?) {
                isBookmarked.value = false
                _errorBookmarkIt.value = hasError(Throwable(apiError?.errorMessage()))
            }
        })
    }

    /**
     * bookId is sent as text, for example 42 becomes "42". A failure sets isBookmarked back to
     * true.
     */
    fun unBookmarkBook(bookId: Int) {
        val args = UnBookmarkBookArgs(EncAndHash.authorizeToken, bookId.toString())
        unBookmarkBookUseCase.invoke(viewModelScope, args, object : UseCaseResponse<UnBookmarkResponse> {
            override fun onSuccess(response: UnBookmarkResponse) {
                if (!response.isError) {
                    isBookmarked.value = false
                    _errorUnBookmarkIt.value = noError()
                } else {
                    isBookmarked.value = true
                    _errorUnBookmarkIt.value = hasError()
                }
            }

            override fun onError(apiError: ApiError?) {
                isBookmarked.value = true
                _errorUnBookmarkIt.value = hasError(Throwable(apiError?.errorMessage()))
            }
        })
    }


    /**
     * Returns zip when isAR is true and pdf otherwise. It throws a NullPointerException if no book
     * is loaded or if the chosen field is null.
     */
    fun bookUrl(isAR: Boolean): String {
        return if (isAR) _book.value?.zip!! else _book.value?.pdf!!
    }

    /**
     * Observers of both fields receive null after this call, so they must handle a null value.
     */
    fun resetBookmarkBooksLiveData() {
        _bookmarkBooks.value = null
        _moreBookmarkBooks.value = null
    }

    /**
     * The null listener means the outcome of the logging call is never reported back to the
     * screen.
     */
    fun logBookClick(bookClickLogArgs: BookClickLogArgs) {
        val args = JsonBookClickParams(bookClickLogArgs).params()
        bookClickLogUseCase.invoke(viewModelScope, args, null)
    }

    /**
     * checkHomeService has an empty default body, so an implementer may leave it out.
     */
    interface IABook {
        fun checkHomeService() {}
    }

}
