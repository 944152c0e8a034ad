/*
 * Loads the signed-in teacher's courses and exposes the outcome as LiveData for the screen to
 * observe. getTeacherCourseList reads the stored authorization headers and hands them to the use
 * case on viewModelScope. It then turns the callback into a TeacherCoursesDataState that replaces
 * the previous value. The same stored headers also feed token, which yields the bare token string.
 */
package com.renbevo.vooop.ui.teacherCourse.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.ui.teacherCourse.args.GetTeacherCousesArgs
import com.renbevo.vooop.ui.teacherCourse.epoxy.TeacherCourseListUiState
import com.renbevo.vooop.ui.teacherCourse.model.GetTeacherCoursesDto
import com.renbevo.vooop.ui.teacherCourse.useCase.GetTeacherCoursesUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash

class TeacherCoursesViewModel(
    private val getTeacherCourseUseCase: GetTeacherCoursesUseCase,
) : BaseViewModel() {
    private val _teacherCoursesDataState = MutableLiveData<TeacherCoursesDataState>()
    val teacherCoursesDataState: LiveData<TeacherCoursesDataState> = _teacherCoursesDataState


    fun getTeacherCourseList() {
        val args = GetTeacherCousesArgs(EncAndHash.getAuthorizeToken())
        val useCaseResponse: UseCaseResponse<GetTeacherCoursesDto> =
            object : UseCaseResponse<GetTeacherCoursesDto> {
                override fun onSuccess(response: GetTeacherCoursesDto) {
                    // An empty result list becomes the Empty UI state rather than a Data state
                    // with no rows.
                    if (response.result.isEmpty())
                        _teacherCoursesDataState.value =
                            TeacherCoursesDataState.Data(TeacherCourseListUiState.Empty)
                    else _teacherCoursesDataState.value =
                        TeacherCoursesDataState.Data(TeacherCourseListUiState.Data(response.result))
                }

                override fun onError(apiError: ApiError?) {
                    // A null error is replaced by a generic UnknownError, so observers always get
                    // a non-null ApiError.
                    _teacherCoursesDataState.value = TeacherCoursesDataState.Error(
                        apiError ?: ApiError(
                            "an error occurred",
                            ApiError.ErrorStatus.UnknownError
                        )
                    )
                }
            }
        getTeacherCourseUseCase.invoke(viewModelScope, args, useCaseResponse)
    }

    fun url(): String {
        return "https://teachers.example"
    }
    fun token():String?{
        // Takes the Authorization entry and strips the scheme, so "Bearer abc " becomes "abc".
        // Returns null when the map has no Authorization entry.
        return EncAndHash.getAuthorizeToken()["Authorization"]?.replace("Bearer ","")?.trim()
    }
}
