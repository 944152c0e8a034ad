/*
 * Drives the comment-report screen by fetching the report reasons and submitting a report. Each
 * call runs a use case in viewModelScope with an authorize token from EncAndHash. Results arrive
 * through UseCaseResponse callbacks and are published to read-only LiveData, with error states
 * kept in streams separate from the data.
 */
package com.renbevo.vooop.ui.report

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renbevo.vooop.base.viewmodel.BaseAndroidViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.hasError
import com.renbevo.vooop.models.noError
import com.renbevo.vooop.models.ReportComment
import com.renbevo.vooop.models.ReportCommentReason
import com.renbevo.vooop.models.ReportCommentResponse
import com.renbevo.vooop.ui.report.args.ReportCommentArgs
import com.renbevo.vooop.ui.report.usecase.CommentReportReasonsUseCase
import com.renbevo.vooop.ui.report.usecase.ReportCommentUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash

class ReportViewModel(
    application: Application,
    private val commentReportReasonsUseCase: CommentReportReasonsUseCase,
    private val reportCommentUseCase: ReportCommentUseCase
): BaseAndroidViewModel(application) {

    private val _reportReasons = MutableLiveData<ReportCommentReason>()
    /**
     * Starts false, so observers see no duplicate until a report call fails with code 400.
     */
    private val _reportCommentDuplicate = MutableLiveData(false)
    private val _errorReportReasons = MutableLiveData<ErrorState>()
    private val _reportComment = MutableLiveData<ReportCommentResponse>()
    private val _errorReportComment = MutableLiveData<ErrorState>()

    val reportReasons: LiveData<ReportCommentReason> = _reportReasons
    val reportCommentDuplicate: LiveData<Boolean> = _reportCommentDuplicate
    val errorReportReason: LiveData<ErrorState> = _errorReportReasons
    val reportComment: LiveData<ReportCommentResponse> = _reportComment
    val errorReportComment: LiveData<ErrorState> = _errorReportComment

    /**
     * A response flagged isError sets an error state but does not replace the reasons already
     * published.
     */
    fun commentReportReasons() {
        commentReportReasonsUseCase.invoke(viewModelScope, EncAndHash.getAuthorizeToken(),
            object : UseCaseResponse<ReportCommentReason> {
                override fun onSuccess(response: ReportCommentReason) {
                    if (!response.isError) {
                        // The error is cleared before the reasons are posted, so an observer of
                        // the reasons that reads the error stream finds it already clear.
                        _errorReportReasons.value = noError()
                        _reportReasons.value = response
                    } else {
                        _errorReportReasons.value = hasError()
                    }
                }

                override fun onError(apiError: ApiError?) {
                    // A null apiError still produces an error state, holding a Throwable whose
                    // message is null.
                    _errorReportReasons.value = hasError(Throwable(apiError?.errorMessage()))
                }
            })
    }

    /**
     * Both success branches reset the duplicate flag, so an earlier 400 does not carry over to a
     * later attempt.
     */
    fun reportComment(reportBody: ReportComment) {
        // The token is fetched on every call rather than stored in the ViewModel.
        val args = ReportCommentArgs(EncAndHash.getAuthorizeToken(), reportBody)
        reportCommentUseCase.invoke(viewModelScope, args,
            object : UseCaseResponse<ReportCommentResponse> {
                override fun onSuccess(response: ReportCommentResponse) {
                    if (!response.isError) {
                        _errorReportComment.value = noError()
                        _reportComment.value = response
                        _reportCommentDuplicate.value = false
                    } else {
                        _errorReportComment.value = hasError()
                        _reportCommentDuplicate.value = false
                    }
                }

                override fun onError(apiError: ApiError?) {
                    // A 400 response is treated as the comment having already been reported
                    if (apiError?.code == 400) {
                        // The error stream is set to noError here, so a duplicate is signalled
                        // only through the flag and not as a failure.
                        _reportCommentDuplicate.value = true
                        _errorReportComment.value = noError()
                    } else {
                        // Any other code, or a null apiError, leaves the duplicate flag at its
                        // last value.
                        _errorReportComment.value = hasError(Throwable(apiError?.errorMessage()))
                    }
                }
            })
    }

}
