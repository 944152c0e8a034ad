/*
 * Runs a keyword search through SearchUseCase and publishes the outcome as LiveData. search builds
 * the request from SearchArgs and stored preferences. If no app service was chosen, it posts the
 * items and per-category counts; otherwise it reduces the counts to one TabsContentCount. Failures
 * go to searchError, and search history is kept in prefs as a capped list of distinct trimmed
 * keywords.
 */
package com.renbevo.vooop.ui.search

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renbevo.vooop.base.activity.sessionId
import com.renbevo.vooop.base.viewmodel.BaseAndroidViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.hasError
import com.renbevo.vooop.prefs
import com.renbevo.vooop.ui.search.args.AdvanceSearchArgs
import com.renbevo.vooop.ui.search.args.AdvanceSearchResponse
import com.renbevo.vooop.ui.search.args.AdvanceSearchResponse.Result.Content
import com.renbevo.vooop.ui.search.args.AdvanceSearchResponse.Result.CountByService
import com.renbevo.vooop.ui.search.args.SearchArgs
import com.renbevo.vooop.ui.search.usecase.SearchUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.HomeServiceType
import com.renbevo.vooop.utils.SearchContentType
import com.renbevo.vooop.utils.SearchMode

class SearchViewModel(
    application: Application,
    private val searchUseCase: SearchUseCase
) : BaseAndroidViewModel(application) {

    var oldQuery = ""

    private val _categoryList = MutableLiveData<List<CountByService>>()
    val categoryList: LiveData<List<CountByService>> get() = _categoryList

    private val _contentList = MutableLiveData<List<Content>>()
    val contentList: LiveData<List<Content>> get() = _contentList

    private val _tabsContentCount = MutableLiveData<TabsContentCount>()
    val tabsContentCount: LiveData<TabsContentCount> get() = _tabsContentCount

    private val _searchError = MutableLiveData<ErrorState>()
    val searchError: LiveData<ErrorState> get() = _searchError

    fun search(keyword: String, args: SearchArgs) {
        // The trimmed keyword is written to SearchFragment's shared keyword before the request
        // starts, so it changes even when the call later fails.
        SearchFragment.keyword = keyword.trim()
        val params = params(keyword, args)

        searchUseCase(viewModelScope, params, object : UseCaseResponse<AdvanceSearchResponse> {
            override fun onSuccess(response: AdvanceSearchResponse) {
                // With no app service the items and category counts are posted; with one, only the
                // tab counts are posted, and contentList and categoryList keep their earlier
                // values.
                if (args.appService == null) {
                    _contentList.value = response.result.items
                    _categoryList.value = response.result.countByServices
                } else {
                    val contentTypeTabConts = response.result.countByServices
                    val contentCont = tabsContentCount(contentTypeTabConts)
                    _tabsContentCount.value = contentCont
                }
            }

            override fun onError(apiError: ApiError?) {
                // If apiError is null, the wrapped Throwable carries a null message.
                _searchError.value = hasError(Throwable(apiError?.message))
            }
        })
    }

    private fun params(keyword: String, args: SearchArgs): AdvanceSearchArgs {
        // The first branch is taken only when bookId is null or blank and appService maps to no
        // content type; it sends the stored grade/major name with null ids. For example,
        // appService Exam leads to the second branch with contentType Exam and both stored ids.
        // appService null with bookId "12" also leads to the second branch, but then gradeMajor,
        // gradeId and majorId are all null. Both branches request CountOnly on page 1.
        return if ((args.bookId.isNullOrBlank() && searchService(
                args.appService
            ) == null)
        ) AdvanceSearchArgs(
            userToken = EncAndHash.authorizeToken,
            keyword = keyword.trim(),
            sessionId = sessionId,
            scene = args.scene,
            gradeMajor = prefs.homeDetailName,
            searchMode = SearchMode.CountOnly,
            contentType = searchService(args.appService),
            gradeId = null,
            majorId = null,
            bookId = args.bookId,
            pageNumber = "1"
        ) else
            AdvanceSearchArgs(
                userToken = EncAndHash.authorizeToken,
                keyword = keyword.trim(),
                sessionId = sessionId,
                scene = args.scene,
                gradeMajor = null,
                searchMode = SearchMode.CountOnly,
                contentType = searchService(args.appService),
                gradeId = homeDetailGradeId(args),
                majorId = homeDetailMajorId(args),
                bookId = args.bookId,
                pageNumber = "1"
            )
    }

    private fun homeDetailMajorId(args: SearchArgs) = if (searchService(args.appService) != null) {
        prefs.homeDetailMajorId
    } else null

    private fun homeDetailGradeId(args: SearchArgs) = if (searchService(args.appService) != null) {
        prefs.homeDetailGradeId
    } else null

    fun addToSearchHistory(keyword: String) {
        val searchHistory = prefs.searchHistory
        val newQuery = keyword.trim()
        // Existing entries stay where they are, so repeating a keyword does not move it to the
        // end; a keyword that is empty after trimming is never stored.
        if (searchHistory.isNotEmpty() && searchHistory.contains(newQuery)) return
        if (newQuery != "")
            searchHistory.plus(newQuery).let {
                // Appending to a full list of 10 gives 11 items, and takeLast drops the oldest
                // one.
                if (it.size > 10) it.takeLast(10)
                else it
            }.let { sortedResults ->
                prefs.searchHistory = sortedResults
            }
    }

    /**
     * Only Media and Exam map to a content type; every other service, and null, yields null.
     */
    private fun searchService(appService: HomeServiceType?): SearchContentType? = when (appService) {
        HomeServiceType.Media -> SearchContentType.VideoAudio
        HomeServiceType.Exam -> SearchContentType.Exam
        else -> null
    }

    // Category ids: 0 media, 1 documents, 2 exams
    private fun tabsContentCount(contByServices: List<CountByService>?): TabsContentCount {
        // For example, category 1 with count 5 and category 2 with count 3 give
        // TabsContentCount(0, 3, 5), because the constructor takes exam before document. Unknown
        // categories are ignored, a repeated category keeps its last count, and a null list gives
        // all zeros.
        var mediaCount = 0
        var docCount = 0
        var examCount = 0
        contByServices?.forEach {
            when (it.category) {
                0 -> mediaCount = it.count
                1 -> docCount = it.count
                2 -> examCount = it.count
            }
        }
        return TabsContentCount(mediaCount, examCount, docCount)
    }
}
