/*
 * Drives the exam report screen. getExamResultDetail launches one use-case call per request in
 * viewModelScope and turns the success or error callback into an ExamResultStatus posted to
 * examResultStatus. Only the latest request's job is kept, so a new call cancels the previous one.
 * Observers read the read-only LiveData view of the private mutable holder.
 */
package com.renbevo.vooop.ui.examReport.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.ui.examReport.args.ExamResultDetailArgs
import com.renbevo.vooop.ui.examReport.model.ExamResultDetail
import com.renbevo.vooop.ui.examReport.useCase.ExamResultDetailUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.utils.printD

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ExamReportViewModel(private val examResultDetailUseCase: ExamResultDetailUseCase) :
    BaseViewModel() {
    /**
     * Holds the most recent launch so that the next request can cancel it; it is null until the
     * first call.
     */
    private var getExamJob: Job? = null
    private val _examResultStatus = MutableLiveData<ExamResultStatus>()
    val examResultStatus: LiveData<ExamResultStatus> = _examResultStatus

    fun getExamResultDetail(examCode: Int) {
        // cancel any request still in flight before starting a new one
        if (getExamJob != null) {
            getExamJob?.cancel()
        }
        // The auth token is read anew for each launch, while the callback URL is fixed.
        getExamJob = viewModelScope.launch {
            examResultDetailUseCase.invoke(
                ExamResultDetailArgs(
                    EncAndHash.getAuthorizeToken(),
                    examCode, "https://exams.example/examResult"
                ), object : UseCaseResponse<ExamResultDetail> {
                    override fun onSuccess(response: ExamResultDetail) {
                        // With postValue, several posts made before the main thread runs may
                        // deliver only the last one.
                        _examResultStatus.postValue(
                            ExamResultStatus(
                                isError = false,
                                examUrl = response.examUrl
                            )
                        )
                        printD("onSuccess: $response")

                    }

                    override fun onError(apiError: ApiError?) {
                        // Errors carry a fixed user-facing message and an empty examUrl; the
                        // ApiError detail is only logged.
                        _examResultStatus.postValue(
                            ExamResultStatus(
                                isError = true,
                                message = "خطا در دریافت اطلاعات",
                            )
                        )
                        printD("onError: $apiError")
                    }

                })

        }

    }


}
