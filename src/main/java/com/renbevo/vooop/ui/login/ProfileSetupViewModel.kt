/*
 * Backs the profile setup screen: it records whether the user is a student or a teacher, loads
 * grade sections, loads majors for each grade section, and submits the profile. gradeSections()
 * fills the section list, and each getGradeMajorsApi call appends one TempGradeSectionMajor entry
 * to a shared list that is republished. addProfile reads the selection held in
 * GradeRecyclerViewAdapter's companion and writes it to prefs. It then sends the request and, on
 * success, stores the returned token in prefs before notifying the listener. userTypeTouched must
 * run before addProfile, because with no user type set the submit does nothing.
 */
package com.renbevo.vooop.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.AddStudentProfile
import com.renbevo.vooop.models.AddStudentProfileResponse
import com.renbevo.vooop.models.AddTeacherProfile
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.GradeSectionMajor
import com.renbevo.vooop.models.GradeSections
import com.renbevo.vooop.models.MajorByGradeSection
import com.renbevo.vooop.models.MajorGrades
import com.renbevo.vooop.models.TempGradeSectionMajor
import com.renbevo.vooop.models.hasError
import com.renbevo.vooop.models.noError
import com.renbevo.vooop.prefs
import com.renbevo.vooop.ui.homeDetail.GradeRecyclerViewAdapter
import com.renbevo.vooop.ui.homeDetail.writeStudentSelectionInPref
import com.renbevo.vooop.ui.homeDetail.writeTeacherMultiSelectionsInPref
import com.renbevo.vooop.ui.login.args.AddStudentProfileArgs
import com.renbevo.vooop.ui.login.args.AddTeacherProfileArgs
import com.renbevo.vooop.ui.login.usecase.AddStudentProfileUseCase
import com.renbevo.vooop.ui.login.usecase.AddTeacherProfileUseCase
import com.renbevo.vooop.ui.login.usecase.GradeSectionsUseCase
import com.renbevo.vooop.ui.login.usecase.MajorByGradeSectionUseCase
import com.renbevo.vooop.usecase.EmptyArgs
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.UserType

class ProfileSetupViewModel(
    private val gradeSectionsUseCase: GradeSectionsUseCase,
    private val majorByGradeSectionUseCase: MajorByGradeSectionUseCase,
    private val addStudentProfileUseCase: AddStudentProfileUseCase,
    private val addTeacherProfileUseCase: AddTeacherProfileUseCase
) : BaseViewModel() {

    /**
     * Gains one entry per successful majors response, in arrival order, and nothing removes
     * duplicates: requesting the same id twice adds two entries. The same list instance is what
     * gradeSectionMajor publishes, and only resetValues empties it.
     */
    private val current: MutableList<TempGradeSectionMajor> = mutableListOf()

    private val _userType = MutableLiveData<UserType>()
    val userType: LiveData<UserType> = _userType

    private val _gradeSections = MutableLiveData<GradeSections>()
    val gradeSections: LiveData<GradeSections> = _gradeSections

    private val _gradeSectionMajor = MutableLiveData<MutableList<TempGradeSectionMajor>>()
    val gradeSectionMajor: LiveData<MutableList<TempGradeSectionMajor>> = _gradeSectionMajor

    private val _errorGradeSections = MutableLiveData<ErrorState>()
    val errorGradeSections: LiveData<ErrorState> = _errorGradeSections

    private val _errorGradeSectionMajor = MutableLiveData<ErrorState>()
    val errorGradeSectionMajor: LiveData<ErrorState> = _errorGradeSectionMajor

    private val _errorAddProfile = MutableLiveData<ErrorState>()
    val errorAddProfile: LiveData<ErrorState> = _errorAddProfile

    /**
     * Any value other than Student is treated as Teacher. The value is assigned only when it
     * changes, so a second tap on Student does not notify observers again.
     */
    fun userTypeTouched(userType: UserType) {
        when (userType) {
            UserType.Student -> {
                if (_userType.value != UserType.Student) {
                    _userType.value = UserType.Student
                }
            }
            else ->{
                if (_userType.value != UserType.Teacher){
                    _userType.value = UserType.Teacher
                }
            }
        }
    }

    /**
     * When the response arrives with isError set, the previous gradeSections value is kept and
     * only the error state changes. On a call failure with a null apiError, the Throwable carries
     * a null message.
     */
    fun gradeSections() {
        gradeSectionsUseCase.invoke(viewModelScope, EmptyArgs(), object : UseCaseResponse<GradeSections> {
            override fun onSuccess(response: GradeSections) {
                if (!response.isError) {
                    _gradeSections.value = response
                    _errorGradeSections.value = noError()
                } else {
                    _errorGradeSections.value = hasError()
                }
            }

            override fun onError(apiError: ApiError?) {
                _errorGradeSections.value = hasError(Throwable(apiError?.errorMessage()))
            }
        })
    }

    /**
     * id is sent as the request argument and is also stored with name in the resulting entry.
     */
    fun getGradeMajorsApi(id: String, name: String) {
        majorByGradeSectionUseCase.invoke(viewModelScope, id, object : UseCaseResponse<MajorByGradeSection> {
            override fun onSuccess(response: MajorByGradeSection) {
                if (!response.isError) {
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
     * id must be numeric text, because toInt throws NumberFormatException otherwise; for example
     * "12" becomes 12. postValue hands over the same list object each time, so observers receive
     * the accumulated list rather than a copy.
     */
    private fun updateGradeSectionMajor(id: String, name: String, gradeSectionMajor: ArrayList<MajorGrades>) {
        val tempGradeSection = TempGradeSectionMajor(id.toInt(), name, gradeSectionMajor)
        current.add(tempGradeSection)
        _gradeSectionMajor.postValue(current)
    }

    /**
     * errorAddProfile is left unchanged here.
     */
    fun resetError() {
        _errorGradeSections.value = noError()
        _errorGradeSectionMajor.value = noError()
    }

    interface IProfileSetup {
        fun profileAdded()
    }

    /**
     * In the student branch, the !! throws NullPointerException when nothing is selected. In both
     * branches, the selection is written to prefs before the request, so it stays stored even if
     * the request fails. A missing fcmToken is sent as an empty string, and an unset user type
     * falls into the empty else branch.
     */
    fun addProfile(name: String, listener: IProfileSetup) {
        when (_userType.value) {
            UserType.Student-> {
                val selectedGradeSectionMajor = GradeRecyclerViewAdapter.finalSelection!!
                writeStudentSelectionInPref(selectedGradeSectionMajor)
                val s = AddStudentProfile(name, prefs.fcmToken ?: "", GradeSectionMajor(selectedGradeSectionMajor.gradeSectionId, selectedGradeSectionMajor.gradeId, selectedGradeSectionMajor.majorId))
                val addStudentProfileArgs = AddStudentProfileArgs(EncAndHash.authorizeToken, s)
                addStudentProfileUseCase.invoke(viewModelScope, addStudentProfileArgs, object : UseCaseResponse<AddStudentProfileResponse> {
                    override fun onSuccess(response: AddStudentProfileResponse) {
                        if (!response.isError) {
                            _errorAddProfile.value = noError()
                            // These prefs are written before profileAdded runs, so the listener
                            // can already read the new user type and token.
                            prefs.userType = "Student"
                            prefs.isProfileToken = true
                            prefs.token = response.result
                            listener.profileAdded()
                        } else {
                            _errorAddProfile.value = hasError()
                        }
                    }

                    override fun onError(apiError: ApiError?) {
                        _errorAddProfile.value = hasError(Throwable(apiError?.errorMessage()))
                    }
                })
            }
            UserType.Teacher -> {
                val gradeSectionMajor = mutableListOf<GradeSectionMajor>()
                // Each selected item becomes one GradeSectionMajor in selection order; an empty
                // multi-selection sends an empty list.
                for (item in GradeRecyclerViewAdapter.finalMultiSelection) {
                    gradeSectionMajor.add(GradeSectionMajor(item.gradeSectionId, item.gradeId, item.majorId))
                }
                writeTeacherMultiSelectionsInPref(GradeRecyclerViewAdapter.finalMultiSelection)
                val s = AddTeacherProfile(name, prefs.fcmToken ?: "", gradeSectionMajor)
                val addTeacherProfileArgs = AddTeacherProfileArgs(EncAndHash.authorizeToken, s)
                addTeacherProfileUseCase.invoke(viewModelScope, addTeacherProfileArgs, object : UseCaseResponse<AddStudentProfileResponse> {
                    override fun onSuccess(response: AddStudentProfileResponse) {
                        if (!response.isError) {
                            _errorAddProfile.value = noError()
                            prefs.userType = "Teacher"
                            prefs.isProfileToken = true
                            prefs.token = response.result
                            listener.profileAdded()
                        } else {
                            _errorAddProfile.value = hasError()
                        }
                    }

                    override fun onError(apiError: ApiError?) {
                        _errorAddProfile.value = hasError(Throwable(apiError?.errorMessage()))
                    }
                })
            }
            else -> {}
        }
    }

    /**
     * Clears the lists in place without assigning new values, so observers are not notified.
     * Clearing current makes the next majors response start a fresh list.
     */
    fun resetValues(){
        _gradeSections.value?.result?.clear()
        _gradeSectionMajor.value?.clear()
        current.clear()
    }
}
