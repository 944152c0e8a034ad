/*
 * Loads the books for one grade and major and publishes them through two LiveData streams.
 * booksByGradeMajor packs the ids into BookListArgs and passes them to the use case together with
 * viewModelScope. Results arrive through the UseCaseResponse callbacks. A successful response
 * fills bookList and clears errorBookList. A flagged response or a failed call only sets an error
 * and leaves the last published list as it was.
 */
package com.renbevo.vooop.ui.bookList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.Book
import com.renbevo.vooop.models.BookListResponse
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.hasError
import com.renbevo.vooop.models.noError
import com.renbevo.vooop.ui.home.args.BookListArgs
import com.renbevo.vooop.ui.home.usecase.BooksByGradeMajorUseCase
import com.renbevo.vooop.usecase.UseCaseResponse

class BookListViewModel(private val booksByGradeMajorUseCase: BooksByGradeMajorUseCase) : BaseViewModel() {

  private val _bookList = MutableLiveData<List<Book>>()
  val bookList: LiveData<List<Book>>
    get() = _bookList

  private val _errorBookList = MutableLiveData<ErrorState>()
  val errorBookList: LiveData<ErrorState>
    get() = _errorBookList


  /** دریافت لیست کتاب های یک پایه و رشته
   *
   * @param gradeId
   * @param majorId
   */
  fun booksByGradeMajor(gradeId: String, majorId: String) {
    val query = BookListArgs(gradeId, majorId)
    booksByGradeMajorUseCase.invoke(viewModelScope, query, object : UseCaseResponse<BookListResponse> {
      override fun onSuccess(response: BookListResponse) {
        // When isError is true, observers receive an error state and no list.
        if (!response.isError) {
          _bookList.value = response.result!!
          _errorBookList.value = noError()
        } else {
          _errorBookList.value = hasError()
        }
      }

      override fun onError(apiError: ApiError?) {
        // apiError may be null, in which case the Throwable carries a null message.
        _errorBookList.value = hasError(Throwable(apiError?.errorMessage()))
      }
    })


  }


}
