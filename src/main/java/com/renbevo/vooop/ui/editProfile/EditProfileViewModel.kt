/*
 * Backs the edit-profile screen: it loads states and cities for spinners, sends student and
 * teacher profile updates, and uploads a new profile picture. Each request runs through an
 * injected use case on viewModelScope with an anonymous UseCaseResponse callback. The one
 * exception is the picture upload, which posts the file directly with Fuel and then passes the
 * returned address to the image use case. Results reach the screen in two ways: LiveData fields
 * carry the lists and the update status, and IEditProfile listener callbacks carry errors, the
 * reloaded profile and the new picture address. A successful student update leads into
 * currentProfile, so the listener receives the refreshed profile.
 */
package com.renbevo.vooop.ui.editProfile

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FileDataPart
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.renbevo.vooop.prefs
import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.AddFileResponse
import com.renbevo.vooop.models.CityState
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.GetCurrentProfileResponse
import com.renbevo.vooop.models.ProfileDetail
import com.renbevo.vooop.models.StatesResponse
import com.renbevo.vooop.models.UpdateProfileImage
import com.renbevo.vooop.models.UpdateProfileImageResponse
import com.renbevo.vooop.models.UpdateStudentProfile
import com.renbevo.vooop.models.UpdateStudentProfileResponse
import com.renbevo.vooop.models.UpdateTeacherProfileBody
import com.renbevo.vooop.models.hasError
import com.renbevo.vooop.models.noError
import com.renbevo.vooop.ui.editProfile.args.UpdateProfileImageArgs
import com.renbevo.vooop.ui.editProfile.args.UpdateStudentProfileArgs
import com.renbevo.vooop.ui.editProfile.args.UpdateTeacherProfileArgs
import com.renbevo.vooop.ui.editProfile.usecase.CitiesUseCase
import com.renbevo.vooop.ui.editProfile.usecase.StatesUseCase
import com.renbevo.vooop.ui.editProfile.usecase.UpdateProfileImageUseCase
import com.renbevo.vooop.ui.editProfile.usecase.UpdateStudentProfileUseCase
import com.renbevo.vooop.ui.editProfile.usecase.UpdateTeacherProfileUseCase
import com.renbevo.vooop.ui.profile.args.CurrentProfileArgs
import com.renbevo.vooop.ui.profile.usecase.CurrentProfileUseCase
import com.renbevo.vooop.usecase.EmptyArgs
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash
import com.renbevo.vooop.utils.ServerConfig
import java.io.File
import java.io.IOException
import com.renbevo.vooop.utils.TIMEOUT_DOWNLOAD
import com.renbevo.vooop.utils.TIMEOUT_READ

class EditProfileViewModel(
    private val currentProfileUseCase: CurrentProfileUseCase,
    private val statesUseCase: StatesUseCase,
    private val citiesUseCase: CitiesUseCase,
    private val updateStudentProfileUseCase: UpdateStudentProfileUseCase,
    private val updateTeacherProfileUseCase: UpdateTeacherProfileUseCase,
    private val updateProfileImageUseCase: UpdateProfileImageUseCase
) : BaseViewModel() {

    /**
     * The caller passes this callback contract with each request. Every method has an empty
     * default body, so an implementer overrides only the events it handles.
     */
    interface IEditProfile {
        fun onError(apiError: ApiError?) {}
        fun updatePictureAddress(imageAdd: String) {}
        fun onUpdateStudentProfile(data: ProfileDetail) {}
    }

    /**
     * Holds the states with a placeholder at index 0. stateList refers to this same
     * MutableLiveData object, not a read-only view of it.
     */
    private val _stateList = MutableLiveData<MutableList<CityState>>()
    val stateList = _stateList

    /**
     * Holds the cities of the last requested state. Unlike the state list, it has no placeholder
     * entry.
     */
    private val _cityList = MutableLiveData<MutableList<CityState>>()
    val cityList = _cityList

    /**
     * The three status fields are written with postValue, so any thread can set them.
     * updateProfileStatus is shared by both the student and the teacher update flows.
     */
    private val _updateTeacherStatus = MutableLiveData<Boolean>()
    val updateTeacherStatus: LiveData<Boolean>
        get() = _updateTeacherStatus
    private val _updateTeacherError = MutableLiveData<ErrorState>()
    val updateTeacherError: LiveData<ErrorState>
        get() = _updateTeacherError
    private val _updateProfileStatus = MutableLiveData<Boolean>()
    val updateProfileStatus: LiveData<Boolean>
        get() = _updateProfileStatus

    /**
     * Requests all states and, on a non-error response, builds a fresh list: the placeholder
     * first, then the server's states, so three states give a list of four. Only onSuccess is
     * overridden here, so a failed call is not handled in this method.
     */
    fun states() {
        statesUseCase.invoke(viewModelScope, EmptyArgs(),
            object : UseCaseResponse<StatesResponse> {
                override fun onSuccess(response: StatesResponse) {
                    if (!response.isError) {

                        // Placeholder entry shown first in the spinner
                        val state = CityState(-1, "انتخاب کنید")
                        val mutableList: MutableList<CityState> = ArrayList()
                        mutableList.add(0, state)
                        // A null result still publishes a list that holds only the placeholder.
                        response.result?.let { mutableList.addAll(it) }
                        // Uses value rather than postValue; LiveData accepts value only on the
                        // main thread.
                        _stateList.value = mutableList
                    }
                }

            })
    }

    /**
     * Loads the cities for stateId. A null result or an error reply leaves the previous cities in
     * cityList instead of clearing it.
     */
    fun getCities(stateId: String) {
        citiesUseCase.invoke(viewModelScope, stateId, object : UseCaseResponse<StatesResponse> {
            override fun onSuccess(response: StatesResponse) {
                if (!response.isError) {
                    response.result?.let { _cityList.value = it }
                }
            }

        })
    }

    /**
     * Sends the student profile with the current authorization token. A non-error reply calls
     * currentProfile, so the listener receives the reloaded profile, and posts true to
     * updateProfileStatus. A reply with isError set posts nothing and calls no listener method. A
     * failed call posts false and forwards the ApiError.
     */
    fun updateStudentProfile(data: UpdateStudentProfile, listener: IEditProfile) {
        val args = UpdateStudentProfileArgs(EncAndHash.getAuthorizeToken(), data)
        updateStudentProfileUseCase(viewModelScope, args,
            object : UseCaseResponse<UpdateStudentProfileResponse> {
                override fun onSuccess(response: UpdateStudentProfileResponse) {
                    if (!response.isError) {
                        currentProfile(listener)
                        _updateProfileStatus.postValue(true)
                    }
                }

                override fun onError(apiError: ApiError?) {
                    _updateProfileStatus.postValue(false)
                    listener.onError(apiError)
                }
            })


    }

    /**
     * Sends the teacher profile and reports only through LiveData, never a listener. Success posts
     * true, true and noError. An error reply posts false, false and hasError with no cause. A
     * failed call posts hasError wrapping the ApiError message. Unlike the student flow, it does
     * not reload the profile.
     */
    fun updateTeacherProfile(updateTeacherBody: UpdateTeacherProfileBody) {
        val args = UpdateTeacherProfileArgs(EncAndHash.getAuthorizeToken(), updateTeacherBody)
        updateTeacherProfileUseCase(viewModelScope, args,
            object : UseCaseResponse<UpdateStudentProfileResponse> {
                override fun onSuccess(response: UpdateStudentProfileResponse) {
                    if (!response.isError) {
                        _updateTeacherStatus.postValue(true)
                        _updateProfileStatus.postValue(true)
                        _updateTeacherError.postValue(noError())
                    } else {
                        _updateTeacherStatus.postValue(false)
                        _updateProfileStatus.postValue(false)
                        _updateTeacherError.postValue(hasError())
                    }
                }

                override fun onError(apiError: ApiError?) {
                    // If apiError is null, the wrapped Throwable carries a null message.
                    _updateTeacherError.postValue(hasError(Throwable(apiError?.errorMessage())))
                    _updateProfileStatus.postValue(false)
                    _updateTeacherStatus.postValue(false)
                }

            })
    }

    /**
     * Fetches the signed-in profile and hands its result to listener.onUpdateStudentProfile. A
     * non-error response is required to carry a non-null result.
     */
    fun currentProfile(listener: IEditProfile) {
        val args = CurrentProfileArgs(EncAndHash.getAuthorizeToken())
        currentProfileUseCase.invoke(viewModelScope, args,
            object : UseCaseResponse<GetCurrentProfileResponse> {
                override fun onSuccess(response: GetCurrentProfileResponse) {
                    if (!response.isError) {
                        listener.onUpdateStudentProfile(response.result!!)
                    }
                }

            })

    }

    /**
     * Uploads the file at uri's path as a multipart part named File, with the authorization header
     * and both timeouts set. It then maps the JSON reply and links the returned address through
     * updateProfileImage. The listener gets the picture address only after both requests succeed.
     */
    fun addProfilePic(uri: Uri, listener: IEditProfile) {

        // Treats uri.path as a filesystem path, so the uri must point to a local file.
        val file = File(uri.path!!)
        Fuel.upload(
            ServerConfig.rewrite("https://backend.example/gw/Files/File/AddFileAndroid"),
            Method.POST
        )
            .add(FileDataPart(file, name = "File"))
            .header(EncAndHash.getAuthorizeToken())
            .timeoutRead(TIMEOUT_READ)
            .timeout(TIMEOUT_DOWNLOAD)
            .response { _, response, result ->
                when (result) {
                    is Result.Failure -> {
                        val ex = result.error
                        // IOException failures are reported as NoConnection.
                        // Other failures reach the listener without an ApiError.
                        if (ex.exception is IOException) {
                            listener.onError(
                                ApiError(
                                    ex.message,
                                    ApiError.ErrorStatus.NoConnection
                                )
                            )
                        } else {
                            listener.onError(null)
                        }
                    }
                    is Result.Success -> {

                        val data = result.get()
                        // Decodes the raw body bytes as UTF-8 and maps them with Gson. resp.result
                        // is the uploaded file address passed on to the next request.
                        val resp: AddFileResponse = Gson().fromJson(
                            String(response.data, Charsets.UTF_8), AddFileResponse::class.java
                        )
                        updateProfileImage(resp.result, listener)
                    }
                }

            }
    }

    /**
     * Links the uploaded file address to the profile. The thumbnail is stored only on a non-error
     * success; failures reach listener.onError.
     */
    private fun updateProfileImage(imageAdd: String, listener: IEditProfile) {
        val image = UpdateProfileImage(imageAdd)
        val args = UpdateProfileImageArgs(EncAndHash.getAuthorizeToken(), image)
        updateProfileImageUseCase(viewModelScope, args,
            object : UseCaseResponse<UpdateProfileImageResponse> {
                override fun onSuccess(response: UpdateProfileImageResponse) {
                    if (!response.isError) {
                        // The thumbnail is saved in prefs before the listener is notified, so the
                        // stored address is already in place when updatePictureAddress runs.
                        prefs.profileThumbnail = imageAdd
                        listener.updatePictureAddress(imageAdd)
                    } else {
                        // An error reply carries no ApiError, so the listener gets null, the same
                        // as a non-IO upload failure.
                        listener.onError(null)
                    }
                }

                override fun onError(apiError: ApiError?) {
                    listener.onError(apiError)
                }
            })
    }

    fun resetTeacherErrorState() {
        // Posts noError so the earlier teacher error is no longer the latest value.
        _updateTeacherError.postValue(noError())
    }

    fun resetUpdateTeacherStatus() {
        // Like the other resets, this uses postValue, so the change is applied on a later
        // main-thread pass rather than at once.
        _updateTeacherStatus.postValue(false)
    }

    fun resetUpdateStudentStatus() {
        // Clears the status that both the student and the teacher updates write.
        _updateProfileStatus.postValue(false)

    }

}
