/*
 * Loads grade sections and, per section, its majors, and exposes the results and error states as
 * LiveData. getGradeSectionsApi empties the shared `current` list before fetching sections. Each
 * successful getGradeMajorsApi call then appends one TempGradeSectionMajor to that list and
 * republishes it. Calling getGradeSectionsApi again therefore starts a fresh accumulation.
 * changeGradeLog sends a log event and observes no result.
 */
package com.renbevo.vooop.ui.homeDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.log.ChangeGradeArgs
import com.renbevo.vooop.log.params.JsonChangeGradeParams
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.GradeSections
import com.renbevo.vooop.models.MajorByGradeSection
import com.renbevo.vooop.models.MajorGrades
import com.renbevo.vooop.models.TempGradeSectionMajor
import com.renbevo.vooop.models.hasError
import com.renbevo.vooop.models.noError
import com.renbevo.vooop.ui.homeDetail.usecase.ChangeGradeLogUseCase
import com.renbevo.vooop.ui.login.usecase.GradeSectionsUseCase
import com.renbevo.vooop.ui.login.usecase.MajorByGradeSectionUseCase
import com.renbevo.vooop.usecase.EmptyArgs
import com.renbevo.vooop.usecase.UseCaseResponse

class HomeDetailViewModel(
    private val changeGradeLogUseCase: ChangeGradeLogUseCase,
    private val gradeSectionsUseCase: GradeSectionsUseCase,
    private val majorByGradeSectionUseCase: MajorByGradeSectionUseCase
) : BaseViewModel() {

    // Mutable member variable for managing grade section major data internally
    private val current: MutableList<TempGradeSectionMajor> = arrayListOf()

    // Private mutable LiveData for internal updates
    private var _gradeSections = MutableLiveData<GradeSections>()
    private var _gradeSectionMajor = MutableLiveData<List<TempGradeSectionMajor>>()
    private var _errorGradeSections = MutableLiveData<ErrorState>()
    private var _errorGradeSectionMajor = MutableLiveData<ErrorState>()

    // Public properties
    val gradeSections: LiveData<GradeSections> get() = _gradeSections
    val gradeSectionMajor: LiveData<List<TempGradeSectionMajor>> get() = _gradeSectionMajor
    val errorGradeSections: LiveData<ErrorState> get() = _errorGradeSections
    val errorGradeSectionMajor: LiveData<ErrorState> get() = _errorGradeSectionMajor


    /**
     * Clears the accumulated majors first, so a later round of getGradeMajorsApi calls starts from
     * an empty list.
     */
    fun getGradeSectionsApi() {
        current.clear()
        gradeSectionsUseCase.invoke(
            viewModelScope,
            EmptyArgs(),
            object : UseCaseResponse<GradeSections> {
                override fun onSuccess(response: GradeSections) {
                    // A response flagged isError leaves gradeSections unchanged and reports
                    // hasError() with no throwable.
                    if (!response.isError) {
                        // setValue is only allowed on the main thread in LiveData.
                        _gradeSections.value = response
                        _errorGradeSections.value = noError()

                    } else {
                        _errorGradeSections.value = hasError()
                    }
                }

                override fun onError(apiError: ApiError?) {
                    // When apiError is null, the Throwable carries a null message.
                    _errorGradeSections.value = hasError(Throwable(apiError?.errorMessage()))
                }
            })
    }

    fun getGradeMajorsApi(id: String, name: String) {
        majorByGradeSectionUseCase.invoke(
            viewModelScope, id, object : UseCaseResponse<MajorByGradeSection> {
                override fun onSuccess(response: MajorByGradeSection) {
                    if (!response.isError) {
                        // The error state is reset before the list is updated, so observers of
                        // both see success first.
                        _errorGradeSectionMajor.value = noError()

                        updateGradeSectionMajor(id, name, response.result)
                    } else {
                        _errorGradeSectionMajor.value = hasError()
                    }
                }

                override fun onError(apiError: ApiError?) {
                    _errorGradeSectionMajor.value = hasError(Throwable(apiError?.errorMessage()))
                }
            })
    }

    /**
     * Appends in the order success callbacks run, and calling it twice with the same id adds two
     * entries.
     */
    private fun updateGradeSectionMajor(
        id: String,
        name: String,
        gradeSectionMajor: ArrayList<MajorGrades>
    ) {
        // id must be numeric, or toInt throws NumberFormatException.
        val major = TempGradeSectionMajor(id.toInt(), name, gradeSectionMajor)
        current.add(major)
        // Posts the `current` list itself, so every emission is the same growing list object;
        // postValue may be called from any thread.
        _gradeSectionMajor.postValue(current)
    }

    fun resetError() {
        _errorGradeSections.value = noError()
        _errorGradeSectionMajor.value = noError()
    }


    /**
     * Passes null as the callback, so the outcome of the log call is not reported here.
     */
    fun changeGradeLog(from: String) {
        changeGradeLogUseCase.invoke(
            viewModelScope,
            JsonChangeGradeParams(ChangeGradeArgs(from)).params(),
            null
        )
    }
}
