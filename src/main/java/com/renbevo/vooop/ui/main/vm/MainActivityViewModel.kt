/*
 * Fetches an exam's result for the main screen and exposes it as observable state. getExamResult
 * launches a coroutine that builds the request from the stored authorization token and the numeric
 * exam id, then runs the use case with a callback. A successful response is posted, with that id,
 * to the private holder behind examResult.
 */
package com.renbevo.vooop.ui.main.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.ui.myexams.args.ExamResultArgs
import com.renbevo.vooop.ui.myexams.model.dto.ExamResultDto
import com.renbevo.vooop.ui.myexams.usecase.ExamResultUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.printD

import kotlinx.coroutines.launch

class MainActivityViewModel(
    private val examResultUseCase: ExamResultUseCase
) : BaseViewModel() {

    private val _examResult = MutableLiveData<ExamMainReport>()
    val examResult : LiveData<ExamMainReport> = _examResult

    fun getExamResult(examId: String) {

        viewModelScope.launch {
            // A non-numeric examId makes toInt throw here, before any request is made.
            val args = examResultArgs(examCode = examId.toInt())
            // onError keeps the interface's default handling
            val response = object : UseCaseResponse<ExamResultDto> {

                override fun onSuccess(response: ExamResultDto) {
                    printD("examResultUseCase response is ${response.result.answers.firstOrNull()}")
                    // postValue works off the main thread, and observers get only the latest
                    // pending value.
                    _examResult.postValue(ExamMainReport(response.result , examId.toInt()))
                }
            }

            examResultUseCase(args, response)
        }
    }

    private fun examResultArgs(examCode: Int): ExamResultArgs {
        return ExamResultArgs(userToken = EncAndHash.authorizeToken, examCode)
    }

}
