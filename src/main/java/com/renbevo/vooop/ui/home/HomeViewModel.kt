/*
 * Holds the home screen's observable state and turns each screen request into a call on one of the
 * injected use cases, passing viewModelScope so the work is tied to this view model's lifetime.
 * Results come back through UseCaseResponse callbacks that write to private MutableLiveData
 * fields, which are exposed read-only to the screen. The two click-logging calls pass no callback,
 * so their outcome never reaches the UI. The FCM flow chains a coroutine token fetch into a server
 * update and then a prefs write; once a token is stored, later checks skip the fetch.
 */
package com.renbevo.vooop.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.firebase.FCM
import com.renbevo.vooop.log.ServiceClickLogArgs
import com.renbevo.vooop.log.params.JsonServiceClickParams
import com.renbevo.vooop.log.params.JsonSliderClickParams
import com.renbevo.vooop.models.Book
import com.renbevo.vooop.models.BookListResponse
import com.renbevo.vooop.models.DynamicButtonsResponse
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.SliderListResponse
import com.renbevo.vooop.models.UpdateFirebaseToken
import com.renbevo.vooop.models.UpdateResponse
import com.renbevo.vooop.models.hasError
import com.renbevo.vooop.models.noError
import com.renbevo.vooop.prefs
import com.renbevo.vooop.ui.home.args.BookListArgs
import com.renbevo.vooop.ui.home.args.CheckForUpdateArgs
import com.renbevo.vooop.ui.home.args.UpdateFCMTokenArgs
import com.renbevo.vooop.ui.home.usecase.BooksByGradeMajorUseCase
import com.renbevo.vooop.ui.home.usecase.CheckForUpdateUseCase
import com.renbevo.vooop.ui.home.usecase.HomeDynamicButtonsUseCase
import com.renbevo.vooop.ui.home.usecase.ServiceClickLogUseCase
import com.renbevo.vooop.ui.home.usecase.SliderClickLogUseCase
import com.renbevo.vooop.ui.home.usecase.SliderListUseCase
import com.renbevo.vooop.ui.home.usecase.UpdateFCMTokenUseCase
import com.renbevo.vooop.ui.main.MainActivity
import com.renbevo.vooop.usecase.EmptyArgs
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash
import kotlinx.coroutines.launch

/**
 * Home screen state. Each request has a data LiveData and a matching error LiveData. Except for
 * dynamic buttons and the book list, a response flagged isError is dropped without updating either
 * one.
 */
class HomeViewModel(
    private val checkForUpdateUseCase: CheckForUpdateUseCase,
    private val sliderListUseCase: SliderListUseCase,
    private val booksByGradeMajorUseCase: BooksByGradeMajorUseCase,
    private val sliderClickLogUseCase: SliderClickLogUseCase,
    private val serviceClickLogUseCase: ServiceClickLogUseCase,
    private val homeDynamicButtonsUseCase: HomeDynamicButtonsUseCase,
    private val updateFCMTokenUseCase: UpdateFCMTokenUseCase
) : BaseViewModel() {

    private val _checkForUpdate = MutableLiveData<UpdateResponse>()
    val checkForUpdate: LiveData<UpdateResponse> = _checkForUpdate
    private val _errorCheckForUpdate = MutableLiveData<ErrorState>()
    val errorCheckForUpdate: LiveData<ErrorState> = _errorCheckForUpdate
    private val _sliderList = MutableLiveData<SliderListResponse>()
    val sliderList: LiveData<SliderListResponse> = _sliderList
    private val _errorSliderList = MutableLiveData<ErrorState>()
    val errorSliderList: LiveData<ErrorState> = _errorSliderList
    private val _bookList = MutableLiveData<List<Book>>()
    val bookList: LiveData<List<Book>> = _bookList
    private val _errorBookList = MutableLiveData<ErrorState>()
    val errorBookList: LiveData<ErrorState> = _errorBookList
    private val _dynamicButtons = MutableLiveData<DynamicButtonsResponse>()
    val dynamicButtons: LiveData<DynamicButtonsResponse> = _dynamicButtons
    private val _errorDynamicButtons = MutableLiveData<ErrorState>()
    val errorDynamicButtons: LiveData<ErrorState> = _errorDynamicButtons

    /**
     * Starts at false so the not-null assertion in gradeMajorChanged holds; the value itself
     * carries no meaning, and observers react to each flip.
     */
    private val _shouldRetrieveBooks = MutableLiveData<Boolean>(false)
    val shouldRetrieveBooks: LiveData<Boolean> = _shouldRetrieveBooks

    fun checkForUpdate() {
        // Does nothing unless the MainActivity flag is set, in which case no request goes out and
        // neither LiveData changes.
        if (MainActivity.checkForUpdateBool)
            checkForUpdateUseCase.invoke(
                viewModelScope,
                updateUpdateArgs("CafeBazar"),
                object : UseCaseResponse<UpdateResponse> {
                    override fun onSuccess(response: UpdateResponse) {
                        if (!response.isError) {
                            _checkForUpdate.value = response
                            // Clears any error left by an earlier failed check so the screen can
                            // leave its error state.
                            _errorCheckForUpdate.value = noError()
                        }
                    }

                    override fun onError(apiError: ApiError?) {
                        // If apiError is null, the Throwable gets a null message, but the error
                        // LiveData is still set.
                        _errorCheckForUpdate.value = hasError(Throwable(apiError?.errorMessage()))
                    }

                }
            )
    }

    /**
     * Builds the update-check args from the current authorization token map, the given store name
     * and a fixed string.
     */
    private fun updateUpdateArgs(store: String): CheckForUpdateArgs {
        return CheckForUpdateArgs(
            EncAndHash.getAuthorizeToken(), store, "85"
        )
    }

    fun sliderList() {
        sliderListUseCase.invoke(
            viewModelScope,
            EmptyArgs(),
            object : UseCaseResponse<SliderListResponse> {
                override fun onSuccess(response: SliderListResponse) {
                    if (!response.isError) {
                        _sliderList.value = response
                        _errorSliderList.value = noError()
                    }
                }

                override fun onError(apiError: ApiError?) {
                    _errorSliderList.value = hasError(Throwable(apiError?.errorMessage()))
                }

            })
    }

    fun booksByGradeMajor(gradeId: String, majorId: String) {
        val args = BookListArgs(gradeId, majorId)
        booksByGradeMajorUseCase.invoke(
            viewModelScope,
            args,
            object : UseCaseResponse<BookListResponse> {
                override fun onSuccess(response: BookListResponse) {
                    // Unlike the update and slider calls, an isError response here reports
                    // hasError() with no cause instead of being dropped.
                    if (!response.isError) {
                        // Only the result list is published, not the whole response.
                        _bookList.value = response.result
                        _errorBookList.value = noError()
                    } else _errorBookList.value = hasError()
                }

                override fun onError(apiError: ApiError?) {
                    _errorBookList.value = hasError(Throwable(apiError?.errorMessage()))
                }

            })
    }

    fun dynamicButtons() {
        // The whole authorization token map is passed as the use case argument.
        homeDynamicButtonsUseCase.invoke(
            viewModelScope,
            EncAndHash.getAuthorizeToken(),
            object : UseCaseResponse<DynamicButtonsResponse> {
                override fun onSuccess(response: DynamicButtonsResponse) {
                    // Success leaves the error LiveData as it was, so an earlier error stays set;
                    // an isError response sets hasError() with no cause.
                    if (!response.isError) {
                        _dynamicButtons.value = response
                    } else _errorDynamicButtons.value = hasError()
                }

                override fun onError(apiError: ApiError?) {
                    _errorDynamicButtons.value = hasError(Throwable(apiError?.errorMessage()))
                }

            })
    }

    fun resetDynamicButtonsLiveData() {
        // Setting null makes active observers receive null, so a later observer sees null rather
        // than the last button response.
        _dynamicButtons.value = null
    }

    /**
     * The null callback means success or failure is never reported; the payload comes from
     * JsonSliderClickParams, and this call supplies no input.
     */
    fun logSliderClick() {
        sliderClickLogUseCase.invoke(
            viewModelScope,
            JsonSliderClickParams().params(),
            null
        )
    }

    /**
     * Wraps type in ServiceClickLogArgs and sends the derived params; like logSliderClick, it has
     * no callback, so nothing is published.
     */
    fun serviceClickLog(type: String) {
        val args = ServiceClickLogArgs(type)
        serviceClickLogUseCase.invoke(
            viewModelScope,
            JsonServiceClickParams(args).params(),
            null
        )
    }

    fun gradeMajorChanged() {
        // Flips the flag: false becomes true on the first call and goes back to false on the
        // second.
        _shouldRetrieveBooks.value = !_shouldRetrieveBooks.value!!
    }

    fun checkFCMToken() {
        // Runs only when no token is stored; once updateFCMPrefs saves one, later calls do
        // nothing.
        if (prefs.fcmToken.isNullOrBlank()) {
            viewModelScope.launch {
                val token = FCM().getFcmToken()
                // A null or empty token skips the server update, so prefs stay blank and the next
                // call tries again.
                if (token.isNullOrEmpty()) return@launch
                updateFCMToken(token)
            }
        }
    }

    private fun updateFCMToken(token: String) {
        // Keeping the args lets the success callback store exactly the token that was sent.
        val updateArgs = UpdateFCMTokenArgs(EncAndHash.getAuthorizeToken(), token)
        updateFCMTokenUseCase.invoke(
            viewModelScope,
            updateArgs,
            object : UseCaseResponse<UpdateFirebaseToken> {
                override fun onSuccess(response: UpdateFirebaseToken) {
                    // The token is written to prefs only after the server call succeeds; the
                    // response body is not read.
                    updateFCMPrefs(updateArgs.fcmToken)
                }

                override fun onError(e: ApiError?) {
                    // Defers to the interface's default onError, so a failed update leaves prefs
                    // blank and checkFCMToken will retry.
                    super.onError(e)
                }

            }
        )
    }

    private fun updateFCMPrefs(token: String) {
        prefs.fcmToken = token
    }

    /**
     * Returns a fixed base address that does not depend on any state.
     */
    fun url(): String {
        return "https://teachers.example/"
    }

    /**
     * Reads the Authorization entry from the token map, removes the "Bearer " prefix and trims, so
     * "Bearer abc " becomes "abc"; returns null when the entry is missing.
     */
    fun token(): String? {
        return EncAndHash.getAuthorizeToken()["Authorization"]?.replace("Bearer ", "")?.trim()
    }
}
