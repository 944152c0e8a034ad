/*
 * Runs a document and image search for the current keyword and exposes the results page by page.
 * docs fetches page one, records the total page count and fills docList, while moreDocs fetches a
 * page the caller chooses and fills moreDocList. Each path has its own error stream. Both build
 * the request through params from the Bundle's bookId, scene and appService keys plus stored
 * prefs.
 */
package com.renbevo.vooop.ui.search.subFragments.docFiles

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renbevo.vooop.prefs
import com.renbevo.vooop.base.activity.sessionId
import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.hasError
import com.renbevo.vooop.models.noError
import com.renbevo.vooop.ui.search.SearchFragment
import com.renbevo.vooop.ui.search.args.AdvanceSearchArgs
import com.renbevo.vooop.ui.search.args.AdvanceSearchResponse
import com.renbevo.vooop.ui.search.usecase.SearchUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.SearchContentType
import com.renbevo.vooop.utils.SearchMode

class SearchDocViewModel(private val searchUseCase: SearchUseCase) : BaseViewModel() {

    private val _docList = MutableLiveData<List<AdvanceSearchResponse.Result.Content>>()
    val docList: LiveData<List<AdvanceSearchResponse.Result.Content>> get() = _docList

    private val _moreDocList = MutableLiveData<List<AdvanceSearchResponse.Result.Content>>()
    val moreDocList: LiveData<List<AdvanceSearchResponse.Result.Content>> get() = _moreDocList

    /**
     * Set only by a successful docs call from the first page's response; moreDocs never changes
     * it, and it stays 0 until docs succeeds.
     */
    var totalPages = 0

    // Live data to hold the docError
    private val _docError = MutableLiveData<ErrorState>()
    val docError: LiveData<ErrorState> get() = _docError

    // Live data to hold the moreDocError
    private val _moreDocError = MutableLiveData<ErrorState>()
    val moreDocError: LiveData<ErrorState> get() = _moreDocError

    fun docs(args: Bundle) {
        // The first page is always requested as the string "1"; page numbers travel as strings.
        val params = params(args, pageNumber = "1")
        searchUseCase.invoke(this.viewModelScope, params, object :
            UseCaseResponse<AdvanceSearchResponse> {
            override fun onSuccess(response: AdvanceSearchResponse) {
                // Post list of docs on docList live data by passing success response from api to it
                totalPages = response.result.totalPages
                _docList.value = response.result.items
                _docError.value = noError()
            }

            // A null apiError still yields an error state, wrapping a Throwable with a null
            // message.
            override fun onError(apiError: ApiError?) {
                // Post error on docError live data when there is an error coming from api
                _docError.value = hasError(Throwable(apiError?.message))
            }
        })
    }

    // Call UseCase class to get the next page of docs
    fun moreDocs(args: Bundle, pageNumber: String) {
        // pageNumber goes through unchecked; the caller decides which page comes next.
        val params = params(args, pageNumber = pageNumber)
        searchUseCase.invoke(this.viewModelScope, params, object :
            UseCaseResponse<AdvanceSearchResponse> {
            override fun onSuccess(response: AdvanceSearchResponse) {
                // Post list of docs on moreDocList live data by passing success response from api to it
                _moreDocList.value = response.result.items
                _moreDocError.value = noError()

            }

            override fun onError(apiError: ApiError?) {
                // Post error on moreDocError live data when there is an error coming from api
                _moreDocError.value = hasError(Throwable(apiError?.message))
            }
        })
    }

    /**
     * The first shape is used when bookId is non-blank or appService is Media or Exam. It passes
     * null where the other shape passes prefs.homeDetailName. Grade and major ids come from prefs
     * only for Media or Exam. Example: appService "Exam" with no bookId gets the prefs ids; bookId
     * "12" with no appService gets null ids; neither gets the second shape with both ids null.
     */
    private fun params(args: Bundle, pageNumber: String): AdvanceSearchArgs {
        // Both shapes need the scene key in the Bundle, since the !! throws when it is missing.
        return if (!args.getString("bookId").isNullOrBlank() || searchService(args.getString("appService")) != null) {
            AdvanceSearchArgs(
                EncAndHash.getAuthorizeToken(),
                SearchFragment.keyword,
                sessionId,
                args.getString("scene")!!,
                null,
                SearchMode.ContentOnly,
                SearchContentType.DocImage,
                homeDetailGradeId(args),
                homeDetailMajorId(args),
                args.getString("bookId"),
                pageNumber
            )
        } else
            AdvanceSearchArgs(
                EncAndHash.getAuthorizeToken(),
                SearchFragment.keyword,
                sessionId,
                args.getString("scene")!!,
                prefs.homeDetailName,
                SearchMode.ContentOnly,
                SearchContentType.DocImage,
                null,
                null,
                args.getString("bookId"),
                pageNumber
            )
    }

    /**
     * Returns the stored grade id only for Media or Exam, so a request driven by bookId alone
     * carries no grade id.
     */
    private fun homeDetailGradeId(args: Bundle): String? {
        return if (searchService(args.getString("appService")) != null) {
            prefs.homeDetailGradeId
        } else {
            null
        }
    }

    /**
     * Same rule as homeDetailGradeId, applied to the major id.
     */
    private fun homeDetailMajorId(args: Bundle): String? {
        return if (searchService(args.getString("appService")) != null) {
            prefs.homeDetailMajorId
        } else {
            null
        }
    }

    // detect search content type from appService
    private fun searchService(service: String?): SearchContentType? {
        // Only the exact, case-sensitive strings Media and Exam map to a type, and anything else,
        // null included, gives null. Callers only test the result against null; every request
        // still uses DocImage.
        return if (service == "Media") {
            SearchContentType.VideoAudio
        } else if (service == "Exam") {
            SearchContentType.Exam
        } else {
            null
        }
    }


}
