/*
 * Holds the home screen's shared state for the user's points, gems, offers and redeemed discount
 * code, and loads each through a use case run in viewModelScope that reports back through a
 * UseCaseResponse callback. Each request first gets the authorization token map and passes it,
 * with any request data, to its use case. Success handlers write private MutableLiveData that are
 * exposed as read-only LiveData. A successful point increase triggers a fresh points read plus log
 * calls, and a successful discount fetch logs the points spent.
 */
package com.renbevo.vooop.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renbevo.vooop.base.viewmodel.BaseViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.log.IncreasePointLogArgs
import com.renbevo.vooop.log.UsePointArgs
import com.renbevo.vooop.log.params.JsonIncreasePointParams
import com.renbevo.vooop.log.params.JsonShareAppParams
import com.renbevo.vooop.log.params.JsonUsePointParams
import com.renbevo.vooop.models.ErrorState
import com.renbevo.vooop.models.GetUserPointsResponse
import com.renbevo.vooop.models.IncreaseUserPoint
import com.renbevo.vooop.models.IncreaseUserPointResponse
import com.renbevo.vooop.models.UserDiscountCodeResponse
import com.renbevo.vooop.models.UserDiscountCodeResponse.DiscountCode
import com.renbevo.vooop.models.UserOffersResponse
import com.renbevo.vooop.models.UserOffersResponse.UserOffer
import com.renbevo.vooop.models.hasError
import com.renbevo.vooop.models.noError
import com.renbevo.vooop.ui.home.args.IncreaseUserPointArgs
import com.renbevo.vooop.ui.home.args.UserDiscountCodeArgs
import com.renbevo.vooop.ui.home.usecase.IncreasePointLogUseCase
import com.renbevo.vooop.ui.home.usecase.IncreasePointUseCase
import com.renbevo.vooop.ui.home.usecase.ShareAppLogUseCase
import com.renbevo.vooop.ui.home.usecase.UsePointLogUseCase
import com.renbevo.vooop.ui.home.usecase.UserDiscountCodeUseCase
import com.renbevo.vooop.ui.home.usecase.UserOffersUseCase
import com.renbevo.vooop.ui.home.usecase.UserPointsUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash

class SharedViewModel(
    private val increasePointLogUseCase: IncreasePointLogUseCase,
    private val usePointLogUseCase: UsePointLogUseCase,
    private val shareAppLogUseCase: ShareAppLogUseCase,
    private val increasePointUseCase: IncreasePointUseCase,
    private val userPointsUseCase: UserPointsUseCase,
    private val userOffersUseCase: UserOffersUseCase,
    private val userDiscountCodeUseCase: UserDiscountCodeUseCase
) : BaseViewModel() {

    /**
     * Written only by the userPoints() success callback, so both hold no value until the first
     * successful load.
     */
    private var _userPoints = MutableLiveData<Int>()
    private var _userGems = MutableLiveData<Int>()

    val userPoints: LiveData<Int> get() = _userPoints
    val userGems: LiveData<Int> get() = _userGems

    /**
     * Nullable because the response's result list is published as is; only a response whose
     * isError is false updates it.
     */
    private var _userOffers = MutableLiveData<List<UserOffer>?>()
    private val _errorUserOffers = MutableLiveData<ErrorState>()

    val userOffers: LiveData<List<UserOffer>?> get() = _userOffers
    val errorUserOffers: LiveData<ErrorState> get() = _errorUserOffers

    /**
     * Set back to null by resetLiveValues, so observers can tell that no code is currently shown.
     */
    private var _userDiscount = MutableLiveData<DiscountCode?>()
    private val _errorUserDiscount = MutableLiveData<ErrorState>()

    val userDiscount: LiveData<DiscountCode?> get() = _userDiscount
    val errorUserDiscount: LiveData<ErrorState> get() = _errorUserDiscount

    // Handle increase user points
    fun increaseUserPoint(body: IncreaseUserPoint) {

        val args = IncreaseUserPointArgs(
            EncAndHash.getAuthorizeToken(),
            body
        )

        // The callbacks assign with .value, which LiveData allows only on the main thread, so the
        // use case must call back there.
        increasePointUseCase.invoke(
            viewModelScope,
            args,
            object : UseCaseResponse<IncreaseUserPointResponse> {
                override fun onSuccess(result: IncreaseUserPointResponse) {
                    // A response with isError true is ignored entirely: no refresh and no logs.
                    if (!result.isError) {
                        // Points and gems are re-read from the server rather than adjusted locally
                        // by the awarded amount.
                        userPoints()

                        // Do log statements based on Action
                        when (body.actionName) {
                            "ShareApp" -> {
                                logShareApp()
                            }
                        }
                        logIncreasePoint(
                            IncreasePointLogArgs(
                                body.actionName
                            )
                        )
                    }
                }

                override fun onError(apiError: ApiError?) {
                }
            })
    }

    private fun logShareApp() {
        // No callback is passed, so the outcome of the log call is not observed.
        shareAppLogUseCase.invoke(viewModelScope, JsonShareAppParams().params(), null)
    }

    private fun logIncreasePoint(increasePoint: IncreasePointLogArgs) {
        val logParams = JsonIncreasePointParams(increasePoint).params()
        increasePointLogUseCase.invoke(viewModelScope, logParams, null)
    }

    // Handle user points
    fun userPoints() {
        val userToken = EncAndHash.getAuthorizeToken()
        userPointsUseCase.invoke(
            viewModelScope,
            userToken,
            object : UseCaseResponse<GetUserPointsResponse> {
                override fun onSuccess(result: GetUserPointsResponse) {
                    // Points and gems come from the same response, so both update together.
                    _userPoints.value = result.result.points
                    _userGems.value = result.result.gems
                }

                override fun onError(apiError: ApiError?) {

                }
            })
    }

    fun getOffersForUser() {
        val userToken = EncAndHash.getAuthorizeToken()
        userOffersUseCase.invoke(
            viewModelScope,
            userToken,
            object : UseCaseResponse<UserOffersResponse> {
                override fun onSuccess(result: UserOffersResponse) {
                    // If isError is true, neither the offers nor the error state changes, so
                    // observers keep their previous values.
                    if (!result.isError) {
                        _userOffers.value = result.result
                        _errorUserOffers.value = noError()
                    }
                }

                override fun onError(apiError: ApiError?) {
                    // No cause is attached here, unlike the discount error path.
                    _errorUserOffers.value = hasError()
                }
            })
    }

    fun getUserDiscount(userOffer: UserOffer) {
        val codeId = userOffer.codeId

        // The code id comes from the chosen offer, so the same offer object is later reused for
        // the usage log.
        val args = UserDiscountCodeArgs(
            EncAndHash.getAuthorizeToken(),
            codeId
        )

        userDiscountCodeUseCase.invoke(
            viewModelScope,
            args,
            object : UseCaseResponse<UserDiscountCodeResponse> {
                override fun onSuccess(result: UserDiscountCodeResponse) {
                    if (!result.isError) {
                        // The error state is cleared after the code is set, so an observer of
                        // either sees a consistent success.
                        _userDiscount.value = result.discountCode
                        _errorUserDiscount.value = noError()

                        // log user use points
                        logUsePoint(userOffer)
                    }
                }

                override fun onError(apiError: ApiError?) {
                    // A 400 maps to a fixed "400 error" message; anything else, such as a 500,
                    // carries errorMessage(), and when apiError is null the Throwable message is
                    // null.
                    if (apiError?.code != null && apiError.code == 400) {
                        _errorUserDiscount.value = hasError(Throwable("400 error"))
                    } else {
                        _errorUserDiscount.value = hasError(Throwable(apiError?.errorMessage()))
                    }
                }
            })
    }

    private fun logUsePoint(userOffer: UserOffer) {
        // Both the required points and the offer value are sent as strings, for example 50 and 10
        // become "50" and "10".
        val usePointArgs = UsePointArgs(
            userOffer.requiredPoints.toString(),
            userOffer.value.toString()
        )
        usePointLogUseCase.invoke(
            viewModelScope,
            JsonUsePointParams(usePointArgs).params(),
            null
        )
    }

    /**
     * Clears only the discount and offer error flags and the discount code; offers, points and
     * gems keep their values.
     */
    fun resetLiveValues() {
        _errorUserDiscount.value = noError()
        _errorUserOffers.value = noError()
        _userDiscount.value = null
    }
}
