/*
 * Backs an exam list screen with a paged flow of exam items, an error LiveData and a loading flag,
 * and answers a "more" tap on an item by fetching that exam's result and bookmark status. The
 * Pager asks getPagingSource for a source, which reuses the held one until it is invalidated. Load
 * errors from the source go into onError until resetOnError clears them. onExamMoreClick raises
 * the loading flag, runs both use-case calls as async jobs in viewModelScope, merges their
 * outcomes into one ExamMoreData, then lowers the flag.
 */
package com.renbevo.vooop.ui.myexams.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.ui.myexams.args.ExamBookmarkStatusArgs
import com.renbevo.vooop.ui.myexams.args.ExamResultArgs
import com.renbevo.vooop.ui.myexams.args.MyExamsArgs
import com.renbevo.vooop.ui.myexams.epoxy.controller.MyExamsEpoxyController
import com.renbevo.vooop.ui.myexams.epoxy.source.MyExamsPagingSource
import com.renbevo.vooop.ui.myexams.model.dto.ExamBookmarkStatusDto
import com.renbevo.vooop.ui.myexams.model.dto.ExamResultDto
import com.renbevo.vooop.ui.myexams.model.dto.MyExamsDto
import com.renbevo.vooop.ui.myexams.repo.MyExamsRepo
import com.renbevo.vooop.ui.myexams.usecase.ExamBookmarkStatusUseCase
import com.renbevo.vooop.ui.myexams.usecase.ExamResultUseCase
import com.renbevo.vooop.ui.myexams.usecase.MyExamsUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.printD
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class MyExamsViewModel(
    private val myExamsUseCase: MyExamsUseCase,
    internal val examResultUseCase: ExamResultUseCase,
    internal val examBookmarkStatusUseCase: ExamBookmarkStatusUseCase,
    private val myExamsRepo: MyExamsRepo
) : BaseViewModel() {

    /**
     * Holds the last paging load error, with null meaning none; it stays set until resetOnError
     * runs.
     */
    private val _onError = MutableLiveData<Exception?>(null)
    val onError: LiveData<Exception?> = _onError

    internal val _showLoading = MutableLiveData(false)

    /**
     * Kept so that repeated factory calls get the same source for as long as it stays valid.
     */
    private var pagingSource: MyExamsPagingSource? = null

    /**
     * Built once, so the token is read when the view model is created and every later paging
     * source shares these args.
     */
    private val args = MyExamsArgs(EncAndHash.authorizeToken, "1", "10")
    /**
     * cachedIn keeps loaded pages in viewModelScope, so a new collector receives the pages already
     * loaded instead of starting a fresh load.
     */
    val myExamsFlow: Flow<PagingData<MyExamsDto.Result.Item>> =
        Pager(
            config =
                PagingConfig(
                    pageSize = 10,
                    enablePlaceholders = false
                ),
            pagingSourceFactory = { getPagingSource()!! }
        ).flow.cachedIn(viewModelScope)

    val showLoading: LiveData<Boolean> get() = _showLoading

    // Creates a fresh paging source when none exists or the previous one was invalidated
    private fun getPagingSource(): MyExamsPagingSource? {
        // Paging cannot reuse a source once it is invalidated, for example after a refresh, so a
        // new one is built then and on the first call.
        if (pagingSource == null || (pagingSource != null && pagingSource!!.invalid)) {
            pagingSource =
                MyExamsPagingSource(myExamsRepo, args) { error ->
                    _onError.value = error
                }
        }
        return pagingSource
    }

    /**
     * A tap on a card whose score details are already open gets shouldOpenCard false at once, with
     * no request made.
     */
    suspend fun onExamMoreClick(examItem: MyExamsEpoxyController.ExamItemState): ExamMoreData {
        if (examItem.isScoreDetailsOpen) return ExamMoreData(shouldOpenCard = false)
        // LiveData.value may only be set on the main thread, hence the switch here and when
        // clearing the flag below.
        withContext(Dispatchers.Main) { _showLoading.value = true }
        val examCode = examItem.item.examCode
        // Both async blocks write into this shared var, and each callback replaces it with an
        // updated copy.
        var examMoreData = ExamMoreData()

        // Exam result and bookmark status are requested in parallel
        val examResultDeferred =
            viewModelScope.async {
                printD("onExamMoreClick, examItem = ${examItem.item.examCode}")
                val args = examResultArgs(examCode)
                examResultUseCase.invoke(args, object : UseCaseResponse<ExamResultDto> {
                    override fun onSuccess(response: ExamResultDto) {
                        examMoreData = examMoreData.copy(
                            isErrorExamResult = false,
                            examResult = response.result
                        )
                    }

                    override fun onError(apiError: ApiError?) {
                        examMoreData = examMoreData.copy(isErrorExamResult = true)
                    }
                })
                return@async examMoreData
            }

        val bookmarkStatusDeferred =
            viewModelScope.async {
                val args = examBookmarkStatusArgs(examCode)
                examBookmarkStatusUseCase.invoke(
                    args,
                    object : UseCaseResponse<ExamBookmarkStatusDto> {
                        override fun onSuccess(response: ExamBookmarkStatusDto) {
                            examMoreData = examMoreData.copy(
                                isErrorBookmark = false,
                            )
                        }

                        override fun onError(apiError: ApiError?) {
                            examMoreData = examMoreData.copy(isErrorBookmark = true)
                        }
                    }
                )
                return@async examMoreData
            }

        // Both jobs must finish before the flags are read; the returned snapshots are not used,
        // only examMoreData.
        examResultDeferred.await()
        bookmarkStatusDeferred.await()
        // Details open unless both requests failed
        examMoreData = when {
            // For example, if the result call fails and the bookmark call succeeds, the card still
            // opens, with isErrorExamResult true and examResult left unset.
            examMoreData.isErrorExamResult && examMoreData.isErrorBookmark -> {
                examMoreData.copy(shouldOpenCard = false)
            }
            else -> {
                examMoreData.copy(shouldOpenCard = true)
            }
        }
        val data = examMoreData
        withContext(Dispatchers.Main) { _showLoading.value = false }
        return data
    }

    /**
     * Reads the token at each call, unlike the paging args built once at construction.
     */
    internal fun examResultArgs(examCode: Int) =
        ExamResultArgs(EncAndHash.authorizeToken, examCode)

    internal fun examBookmarkStatusArgs(examId: Int) =
        ExamBookmarkStatusArgs(EncAndHash.authorizeToken, examId)

    /**
     * Lets the observer clear a shown error so the same exception is not handled again.
     */
    fun resetOnError() {
        _onError.value = null
    }
}
