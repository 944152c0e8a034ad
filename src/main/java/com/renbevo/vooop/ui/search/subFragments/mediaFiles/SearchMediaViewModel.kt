/*
 * Runs paged video and audio searches through SearchUseCase and publishes results and errors
 * through LiveData. media loads page "1" and saves totalPages, and moreMedia loads any later page
 * into separate streams, so observers can append follow-up pages without the first list being
 * overwritten. Each call builds its request in params from the Bundle keys "bookId", "appService"
 * and "scene" plus stored preferences, always with contentType VideoAudio. A Bundle without
 * "scene" makes params throw through !!, so callers must supply it.
 */
package com.renbevo.vooop.ui.search.subFragments.mediaFiles

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renbevo.vooop.base.activity.sessionId
import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.hasError
import com.renbevo.vooop.models.noError
import com.renbevo.vooop.prefs
import com.renbevo.vooop.ui.search.SearchFragment
import com.renbevo.vooop.ui.search.args.AdvanceSearchArgs
import com.renbevo.vooop.ui.search.args.AdvanceSearchResponse
import com.renbevo.vooop.ui.search.usecase.SearchUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.SearchContentType
import com.renbevo.vooop.utils.SearchMode

class SearchMediaViewModel(private val searchUseCase: SearchUseCase) : BaseViewModel() {


    private val _mediaList = MutableLiveData<List<AdvanceSearchResponse.Result.Content>?>()
    val mediaList: LiveData<List<AdvanceSearchResponse.Result.Content>?> get() = _mediaList

    private val _moreMediaList = MutableLiveData<List<AdvanceSearchResponse.Result.Content>?>()
    val moreMediaList: LiveData<List<AdvanceSearchResponse.Result.Content>?> get() = _moreMediaList

    private val _mediaError = MutableLiveData<ErrorState>()
    val mediaError: LiveData<ErrorState> get() = _mediaError

    private val _moreMediaError = MutableLiveData<ErrorState>()
    val moreMediaError: LiveData<ErrorState> get() = _moreMediaError

    /**
     * Set only when media succeeds and left at 0 until then; moreMedia does not update it, so it
     * always reflects the first page's response.
     */
    var totalPages = 0

    fun media(args: Bundle) {
        searchUseCase(viewModelScope, params(args, "1"),
            object : UseCaseResponse<AdvanceSearchResponse> {
                override fun onSuccess(response: AdvanceSearchResponse) {
                    totalPages = response.result.totalPages
                    _mediaList.value = response.result.items
                    _mediaError.value = noError()
                }

                // A null apiError still produces an error state, just with a null message, and
                // mediaList is left as it was.
                override fun onError(apiError: ApiError?) {
                    _mediaError.value = hasError(Throwable(apiError?.message))
                }
            })

    }

    /**
     * The page number is sent as a string exactly as given; the caller tracks which page comes
     * next, for example "3" after "2".
     */
    fun moreMedia(args: Bundle, pageNumber: String) {
        searchUseCase(viewModelScope, params(args, pageNumber),
            object : UseCaseResponse<AdvanceSearchResponse> {
                override fun onSuccess(response: AdvanceSearchResponse) {
                    _moreMediaList.value = response.result.items
                    _moreMediaError.value = noError()
                }

                override fun onError(apiError: ApiError?) {
                    _moreMediaError.value = hasError(Throwable(apiError?.message))
                }
            })

    }

    // Searches scoped to a book or a service filter by grade/major; otherwise by the home detail name.
    private fun params(args: Bundle, pageNumber: String): AdvanceSearchArgs {
        return when {
            // True for a non-blank bookId or for appService "Media" or "Exam"; a Bundle with
            // bookId "7" and no appService lands here with gradeId and majorId both null, since
            // those helpers depend only on appService.
            args.getString("bookId").isNullOrBlank().not() || searchService(args.getString("appService")) != null -> {
                AdvanceSearchArgs(
                    EncAndHash.authorizeToken,
                    keyword = SearchFragment.keyword,
                    sessionId,
                    args.getString("scene")!!,
                    gradeMajor = null,
                    searchMode = SearchMode.ContentOnly,
                    contentType = SearchContentType.VideoAudio,
                    gradeId = homeDetailGradeId(args),
                    majorId = homeDetailMajorId(args),
                    bookId = args.getString("bookId"),
                    pageNumber
                )
            }


            else -> {
                // Used when bookId is null or blank and appService is not recognised; the search
                // is narrowed by prefs.homeDetailName in the position the first branch fills with
                // gradeMajor = null.
                AdvanceSearchArgs(
                    EncAndHash.authorizeToken,
                    keyword = SearchFragment.keyword,
                    sessionId,
                    args.getString("scene")!!,
                    prefs.homeDetailName,
                    searchMode = SearchMode.ContentOnly,
                    contentType = SearchContentType.VideoAudio,
                    gradeId = null,
                    majorId = null,
                    bookId=args.getString("bookId"),
                    pageNumber
                )
            }


        }

    }

    /**
     * Gives prefs.homeDetailGradeId only for a recognised appService and null otherwise, even when
     * a bookId is present.
     */
    private fun homeDetailGradeId(args: Bundle): String? {
        return if (searchService(args.getString("appService")) != null) {
            prefs.homeDetailGradeId
        } else {
            null
        }
    }

    /**
     * Same rule as homeDetailGradeId, so grade and major ids are always sent together or both left
     * null.
     */
    private fun homeDetailMajorId(args: Bundle): String? {
        return if (searchService(args.getString("appService")) != null) {
            prefs.homeDetailMajorId
        } else {
            null
        }
    }

    /**
     * Only the exact strings "Media" and "Exam" map to a content type; any other value, including
     * null, returns null.
     */
    private fun searchService(service: String?): SearchContentType? {
        return when {
            service == "Media" -> {
                SearchContentType.VideoAudio
            }

            service == "Exam" -> {
                SearchContentType.Exam
            }

            else -> {
                null
            }
        }
    }

}
