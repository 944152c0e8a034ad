/*
 * Drives the phone-based sign-in, registration and password-recovery steps. It checks and
 * normalizes a phone number, then hands each step's request to a use case launched in
 * viewModelScope. Each call reports its outcome through the LoginApiEvents listener passed to it.
 * Most steps turn an ApiError with code 400 into an ordinary response carrying 400, so the screen
 * handles rejection on its normal path, and send other errors to onError. Setting a password for a
 * new account and choosing a profile read EncAndHash.authorizeToken at the moment of the call.
 */
package com.renbevo.vooop.ui.login

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.renbevo.vooop.base.viewmodel.BaseAndroidViewModel
import com.renbevo.vooop.execption.ApiError
import com.renbevo.vooop.models.ConfirmOtpRequest
import com.renbevo.vooop.models.ConfirmOtpResponse
import com.renbevo.vooop.models.FinalRegisterRequest
import com.renbevo.vooop.models.LoginUserRequest
import com.renbevo.vooop.models.LoginUserResponse
import com.renbevo.vooop.models.LoginUserWithOtpRequest
import com.renbevo.vooop.models.LoginUserWithOtpResponse
import com.renbevo.vooop.models.RegisterRequest
import com.renbevo.vooop.models.RegisterResponse
import com.renbevo.vooop.models.SelectProfileResponse
import com.renbevo.vooop.models.SetPasswordRequest
import com.renbevo.vooop.models.SetPasswordResponse
import com.renbevo.vooop.ui.login.args.RegisterArgs
import com.renbevo.vooop.ui.login.args.SelectProfileArgs
import com.renbevo.vooop.ui.login.args.SetPasswordArgs
import com.renbevo.vooop.ui.login.usecase.ChangePasswordUseCase
import com.renbevo.vooop.ui.login.usecase.ConfirmOtpUseCase
import com.renbevo.vooop.ui.login.usecase.LoginUserUseCase
import com.renbevo.vooop.ui.login.usecase.LoginUserWithOtpUseCase
import com.renbevo.vooop.ui.login.usecase.RecoverPassUseCase
import com.renbevo.vooop.ui.login.usecase.RegisterUseCase
import com.renbevo.vooop.ui.login.usecase.SelectProfileUseCase
import com.renbevo.vooop.ui.login.usecase.SetPasswordUseCase
import com.renbevo.vooop.usecase.UseCaseResponse
import com.renbevo.vooop.utils.EncAndHash

/**
 * Each user-facing step maps to one injected use case, and every use case receives viewModelScope,
 * so its work is tied to this ViewModel's lifetime.
 */
class LoginViewModel(
    application: Application,
    private val registerUseCase: RegisterUseCase, private val recoverPassUseCase: RecoverPassUseCase,
    private val confirmOtpUseCase: ConfirmOtpUseCase, private val loginUserWithOtpUseCase: LoginUserWithOtpUseCase,
    private val changePasswordUseCase: ChangePasswordUseCase, private val setPasswordUseCase: SetPasswordUseCase,
    private val loginUserUseCase: LoginUserUseCase, private val selectProfileUseCase: SelectProfileUseCase
) : BaseAndroidViewModel(application) {

    /**
     * Holds the number whose OTP request last succeeded. It is cleared at the start of every
     * validation call and set only inside the register callbacks.
     */
    private var _phoneNumber: String? = null

    /**
     * Returns either the sentinel "blank", the sentinel "wrong" or the normalized number, so
     * callers must compare against the two sentinels before using the result as a number.
     */
    fun validation(phoneNumber: String?): String {

        _phoneNumber = null

        // isNullOrBlank carries a Kotlin contract, so phoneNumber is smart-cast to non-null for
        // the rest of the method.
        if (phoneNumber.isNullOrBlank())
            return "blank"

        // The pattern allows an optional 98 or 0 prefix, then a 9 and nine more digits. matches
        // requires the whole string to fit, so a valid input is only ever 10, 11 or 12 characters
        // long.
        val regex = Regex("(98|0)?9\\d{9}")

        if (!regex.matches(phoneNumber))
            return "wrong"

        // Normalize to the local form with a leading 0
        return when (phoneNumber.length) {
            // Length 10 means there was no prefix. For example, 9123456789 becomes 09123456789.
            10 -> "0$phoneNumber"
            // Length 12 can only mean the 98 prefix. Removing the first two characters gives
            // 989123456789 → 9123456789 → 09123456789, and an 11-character input already starts
            // with 0 and is returned as is.
            12 -> "0${phoneNumber.removeRange(0, 2)}"
            else -> phoneNumber
        }
    }

    /**
     * forgotPassword chooses the recovery use case or the registration use case. Both send the
     * same RegisterRequest and report through otpSent.
     */
    fun register(phoneNumber: String, forgotPassword: Boolean, listener: LoginApiEvents) {
        if (forgotPassword) {
            recoverPassUseCase.invoke(
                viewModelScope,
                RegisterArgs(RegisterRequest(phoneNumber)),
                object :
                    UseCaseResponse<RegisterResponse> {
                    override fun onSuccess(response: RegisterResponse) {
                        // The recovery branch stores the number on any success without looking at
                        // isError, unlike the registration branch below.
                        _phoneNumber = phoneNumber
                        listener.otpSent(response)
                    }

                    override fun onError(apiError: ApiError?) {

                        // A 400 is reported as an otpSent call with a synthetic RegisterResponse
                        // built with 400 rather than as an error. In this case _phoneNumber is not
                        // stored.
                        if (apiError != null && apiError.code == 400) {
                            listener.otpSent(RegisterResponse(null, null, true, 400))
                        } else {
                            listener.onError(apiError)
                        }
                    }

                })
        } else {
            registerUseCase.invoke(
                viewModelScope,
                RegisterArgs(RegisterRequest(phoneNumber)),
                object :
                    UseCaseResponse<RegisterResponse> {
                    override fun onSuccess(response: RegisterResponse) {
                        // Only a response without isError stores the number; an error-flagged
                        // success still reaches the listener, as the 400 mapping does.
                        if (!response.isError) _phoneNumber = phoneNumber
                        listener.otpSent(response)
                    }

                    override fun onError(apiError: ApiError?) {

                        if (apiError != null && apiError.code == 400) {
                            listener.otpSent(RegisterResponse(null, null, true, 400))
                        } else {
                            listener.onError(apiError)
                        }
                    }
                })
        }
    }

    /**
     * The otp and forgotPassword arguments are passed back unchanged next to the response, so the
     * listener receives everything the next step needs in one callback.
     */
    fun confirmOtp(phoneNumber: String, otp: String, adId: String, forgotPassword: Boolean, listener: LoginApiEvents) {

        confirmOtpUseCase.invoke(viewModelScope,
            ConfirmOtpRequest(phoneNumber, otp, adId),
            object :
                UseCaseResponse<ConfirmOtpResponse> {
                override fun onSuccess(response: ConfirmOtpResponse) {
                    listener.confirmOtpResponse(response, otp, forgotPassword)
                }

                override fun onError(apiError: ApiError?) {
                    // A 400 becomes a synthetic ConfirmOtpResponse built with 400. Any other
                    // error, including a null ApiError, goes to onError.
                    if (apiError != null && apiError.code == 400) {
                        listener.confirmOtpResponse(
                            ConfirmOtpResponse(null, false, 400),
                            otp,
                            forgotPassword
                        )
                    } else {
                        listener.onError(apiError)
                    }

                }
            })

    }

    /**
     * Works like confirmOtp but calls the OTP login use case, again echoing otp and
     * forgotPassword. It does not touch _phoneNumber.
     */
    fun loginUserWithOtp(phoneNumber: String, otp: String, forgotPassword: Boolean, listener: LoginApiEvents) {
        loginUserWithOtpUseCase.invoke(viewModelScope,
            LoginUserWithOtpRequest(phoneNumber, otp),
            object :
                UseCaseResponse<LoginUserWithOtpResponse> {
                override fun onSuccess(response: LoginUserWithOtpResponse) {
                    listener.loginWithOtpResponse(response, otp, forgotPassword)
                }

                override fun onError(apiError: ApiError?) {
                    if (apiError != null && apiError.code == 400) {
                        listener.loginWithOtpResponse(
                            LoginUserWithOtpResponse(null, null, false, 400),
                            otp,
                            forgotPassword
                        )
                    } else {
                        listener.onError(apiError)
                    }
                }
            })
    }


    /**
     * Whichever branch runs, the listener receives only a status code: the response's statusCode
     * on success, or 400 for a mapped rejection.
     */
    fun finalRegister(
        phoneNumber: String,
        otp: String,
        password: String,
        confirmPassword: String,
        forgotPassword: Boolean,
        listener: LoginApiEvents
    ) {

        if (forgotPassword) {
            // The recovery branch sends the phone number, OTP and both passwords, with no token.
            changePasswordUseCase.invoke(viewModelScope,
                FinalRegisterRequest(phoneNumber, otp, password, confirmPassword),
                object :
                    UseCaseResponse<ConfirmOtpResponse> {
                    override fun onSuccess(response: ConfirmOtpResponse) {
                        listener.finalRegisterResponse(response.statusCode, forgotPassword)
                    }

                    override fun onError(apiError: ApiError?) {
                        if (apiError != null && apiError.code == 400) {
                            listener.finalRegisterResponse(400, forgotPassword)
                        } else {
                            listener.onError(apiError)
                        }

                    }
                })
        } else {
            // The new-account branch sends only the two passwords together with
            // EncAndHash.authorizeToken. Here phoneNumber and otp are not used.
            setPasswordUseCase.invoke(
                viewModelScope,
                SetPasswordArgs(EncAndHash.authorizeToken, SetPasswordRequest(password, confirmPassword)),
                object : UseCaseResponse<SetPasswordResponse> {
                    override fun onSuccess(response: SetPasswordResponse) {
                        listener.finalRegisterResponse(response.statusCode, forgotPassword)
                    }

                    override fun onError(apiError: ApiError?) {
                        if (apiError != null && apiError.code == 400) {
                            listener.finalRegisterResponse(400, forgotPassword)
                        } else {
                            listener.onError(apiError)
                        }
                    }

                })
        }


    }

    /**
     * Sends the phone number and password and reports through loginResponse.
     */
    fun login(phoneNumber: String, password: String, listener: LoginApiEvents) {

        loginUserUseCase.invoke(viewModelScope,
            LoginUserRequest(phoneNumber, password),
            object :
                UseCaseResponse<LoginUserResponse> {
                override fun onSuccess(response: LoginUserResponse) {
                    // A success that has isError set reaches the listener only when its statusCode
                    // is 400. For example, isError with statusCode 500 triggers neither
                    // loginResponse nor onError, so the listener gets no callback.
                    if (!response.isError) {
                        listener.loginResponse(response)
                    } else if (response.statusCode == 400) {
                        listener.loginResponse(response)
                    }
                }

                override fun onError(apiError: ApiError?) {
                    if (apiError != null && apiError.code == 400) {
                        // A thrown 400 is turned into a synthetic LoginUserResponse with
                        // statusCode 400, matching the in-band 400 case above.
                        listener.loginResponse(LoginUserResponse(null,null,false,400))
                    } else {
                        listener.onError(apiError)
                    }
                }
            })
    }

    /**
     * Unlike the other steps there is no 400 mapping here: every ApiError, null included, goes to
     * onError.
     */
    fun selectProfile(profileId: String, listener: LoginApiEvents) {

        selectProfileUseCase.invoke(viewModelScope,
            SelectProfileArgs(EncAndHash.authorizeToken, profileId),
            object : UseCaseResponse<SelectProfileResponse> {
                override fun onSuccess(response: SelectProfileResponse) {
                    listener.selectProfileResponse(response)
                }

                override fun onError(apiError: ApiError?) {
                    listener.onError(apiError)
                }
            })
    }

    /**
     * Every callback has an empty default body, so an implementer overrides only the ones it
     * needs. An event whose callback is not overridden is dropped silently, and that includes
     * onError.
     */
    interface LoginApiEvents {
        fun otpSent(response: RegisterResponse) {}
        fun confirmOtpResponse(response: ConfirmOtpResponse, otp: String, forgotPassword: Boolean) {}
        fun loginWithOtpResponse(response: LoginUserWithOtpResponse, otp: String, forgotPassword: Boolean) {}
        fun selectProfileResponse(response: SelectProfileResponse) {}
        fun loginResponse(response: LoginUserResponse) {}
        fun finalRegisterResponse(responseCode: Int, forgotPassword: Boolean) {}
        fun onError(apiError: ApiError?) {}
    }


}
