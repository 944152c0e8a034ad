/*
 * Holds the chapter list state for the index screen. chapters() runs ChaptersUseCase in
 * viewModelScope, so the work is cancelled when the ViewModel is cleared, and publishes the
 * outcome into two LiveData streams. One stream carries the chapters and the other carries the
 * error state. listPosition and expandedGroups keep scroll and expansion state for the view,
 * because the ViewModel outlives a recreated fragment.
 */
package com.renbevo.vooop.ui.index

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.Chapter
import com.renbevo.vooop.models.ChaptersResponse
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.hasError
import com.renbevo.vooop.models.noError
import com.renbevo.vooop.ui.index.args.ChaptersArgs
import com.renbevo.vooop.ui.index.usecase.ChaptersUseCase
import com.renbevo.vooop.usecase.UseCaseResponse

class IndexViewModel(private val chaptersUseCase: ChaptersUseCase) :
    BaseViewModel() {

    var listPosition: Int = 0

    /**
     * Holds group positions as Ints, and being a set, each position is stored at most once.
     */
    val expandedGroups = mutableSetOf<Int>()

    /**
     * The mutable holder stays private, and observers see it only through the read-only chapters
     * getter.
     */
    private var _chapters = MutableLiveData<List<Chapter>>()
    val chapters: LiveData<List<Chapter>>
        get() = _chapters

    private var _errorChapters = MutableLiveData<ErrorState>()
    val errorChapters: LiveData<ErrorState>
        get() = _errorChapters

    fun chapters(bookId: String, includeSections: Boolean) {
        chaptersUseCase.invoke(
            viewModelScope,
            ChaptersArgs(bookId, includeSections),
            object : UseCaseResponse<ChaptersResponse> {
                override fun onSuccess(response: ChaptersResponse) {
                    // Only a response without isError changes state. A null result leaves the
                    // previous chapter list in place but still resets the error state to noError.
                    if (!response.isError) {
                        response.result?.let {
                            _chapters.value = it
                        }
                        _errorChapters.value = noError()
                    }

                }

                override fun onError(apiError: ApiError?) {
                    // A null apiError produces a Throwable whose message is null.
                    _errorChapters.value = hasError(Throwable(apiError?.errorMessage()))
                }
            });
    }

}
