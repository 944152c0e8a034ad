/*
 * Loads the signed-in user's profile and teacher-course availability through two use cases and
 * exposes the results as LiveData for the profile screen. currentProfile reads the auth token at
 * call time, runs the use case in viewModelScope, and on success copies the response fields into
 * both the shared prefs and the LiveData fields. A failure goes only to gradeMajorsError.
 * getTeacherCourseList sets a single flag that controls whether the teacher course button appears.
 * The two loads are independent and can be called in any order.
 */
package com.renbevo.vooop.ui.profile

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renbevo.vooop.base.viewmodel.BaseAndroidViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.GetCurrentProfileResponse
import com.renbevo.vooop.models.SectionGradeMajor
import com.renbevo.vooop.models.SectionGradeMajorLecture
import com.renbevo.vooop.models.hasError
import com.renbevo.vooop.prefs
import com.renbevo.vooop.ui.profile.args.CurrentProfileArgs
import com.renbevo.vooop.ui.profile.usecase.CurrentProfileUseCase
import com.renbevo.vooop.ui.teacherCourse.args.GetTeacherCousesArgs
import com.renbevo.vooop.ui.teacherCourse.model.GetTeacherCoursesDto
import com.renbevo.vooop.ui.teacherCourse.useCase.GetTeacherCoursesUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash

/**
 * Both use cases are injected, and each call runs in viewModelScope, so a pending request is
 * cancelled when the ViewModel is cleared.
 */
class ProfileViewModel(
    application: Application,
    private val currentProfileUseCase: CurrentProfileUseCase,
    private val getTeacherCourseUseCase: GetTeacherCoursesUseCase
) : BaseAndroidViewModel(application) {

    private val _gradeMajors = MutableLiveData<List<SectionGradeMajorLecture>>()
    val gradeMajors: LiveData<List<SectionGradeMajorLecture>>
        get() = _gradeMajors

    private val _gradeMajorsError = MutableLiveData<ErrorState>()
    val gradeMajorsError: LiveData<ErrorState>
        get() = _gradeMajorsError

    /**
     * This holds a list that the screen supplies through setTempGradeMajors, not one that comes
     * from the network.
     */
    private val _tempGradeMajors = MutableLiveData<List<String>>()
    val tempGradeMajors: LiveData<List<String>>
        get() = _tempGradeMajors

    private val _shouldShowTeacherCourseButton = MutableLiveData<Boolean>()
    val shouldShowTeacherCourseButton: LiveData<Boolean>
        get() = _shouldShowTeacherCourseButton

    /**
     * Lazy creation defers making the LiveData until first access. The value stays empty until
     * currentProfile succeeds.
     */
    val profileName: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val duty: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    /**
     * These fields are public and mutable, so the screen can write edits back as well as observe
     * loaded values.
     */
    val thumbnail = MutableLiveData<String>()
    val gender = MutableLiveData<String>()
    val cityStateId = MutableLiveData<Int>()
    val cityNameId = MutableLiveData<Int>()
    val sectionGradeMajor = MutableLiveData<SectionGradeMajor>()
    val gradeMajorName: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    fun currentProfile() {
        val currentProfileArgs = CurrentProfileArgs(EncAndHash.authorizeToken)
        currentProfileUseCase.invoke(
            viewModelScope,
            currentProfileArgs,
            object : UseCaseResponse<GetCurrentProfileResponse> {
                override fun onSuccess(response: GetCurrentProfileResponse) {

                    // Only the first grade/major entry is used. If the list is null or empty, both
                    // names become "", so the combined name is a single space. With grade "10" and
                    // no major, the result is "10 " with a trailing space.
                    val gradeName = response.result?.sectionGradeMajorLecture?.getOrNull(0)?.gradeName ?: ""
                    val majorName = response.result?.sectionGradeMajorLecture?.getOrNull(0)?.majorName ?: ""
                    val thumbnail = response.result?.thumbnail

                    _gradeMajors.value = response.result?.sectionGradeMajorLecture

                    prefs.fullName = response.result?.name.orEmpty()
                    prefs.profileGradeMajorName = "$gradeName $majorName"
                    // A Kotlin string template renders null as the text "null", so a missing
                    // thumbnail is stored that way in prefs, while the LiveData below receives the
                    // real null.
                    prefs.profileThumbnail = "$thumbnail"

                    profileName.value = response.result?.name
                    gradeMajorName.value = "$gradeName $majorName"
                    duty.value = response.result?.duty
                    // The qualified this is needed because the local val thumbnail shadows the
                    // property of the same name.
                    this@ProfileViewModel.thumbnail.value = thumbnail
                    gender.value = response.result?.gender
                    cityStateId.value = response.result?.cityStateId
                    cityNameId.value = response.result?.cityNameId
                    // This stays null when there is no first entry, and it keeps only the three
                    // ids from that entry.
                    sectionGradeMajor.value =
                        response.result?.sectionGradeMajorLecture?.getOrNull(0)?.let {
                            SectionGradeMajor(
                                it.gradeSectionId,
                                it.gradeId,
                                it.majorId
                            )
                        }

                }

                override fun onError(apiError: ApiError?) {
                    // A null apiError gives a Throwable with a null message, yet an error state is
                    // still posted.
                    _gradeMajorsError.value = hasError(Throwable(apiError?.errorMessage()))
                }
            })
    }

    /**
     * A null argument is stored as-is, which clears the observed list value.
     */
    fun setTempGradeMajors(tempGradeMajor: List<String>?) {
        _tempGradeMajors.value = tempGradeMajor
    }

    fun getTeacherCourseList() {

        // The token is read fresh on each call, so a login change is picked up the next time this
        // runs.
        val getTeacherCoursesArgs = GetTeacherCousesArgs(EncAndHash.authorizeToken)

        getTeacherCourseUseCase.invoke(
            viewModelScope,
            getTeacherCoursesArgs,
            object : UseCaseResponse<GetTeacherCoursesDto> {
                // Only onSuccess is overridden here, so nothing in this ViewModel updates the flag
                // when the request fails.
                override fun onSuccess(response: GetTeacherCoursesDto) {

                    // An empty course list hides the button. One or more courses shows it.
                    _shouldShowTeacherCourseButton.value = response.result.isNotEmpty()
                }

            })

    }

}
