/*
 * Implements LoginRepo by passing each call to the LiveBookApi method of the same name and
 * returning its result as is. There is no caching, retry or catch here, so any exception thrown by
 * the API call reaches the caller. Args wrappers are unpacked here: the userToken map becomes the
 * first API argument and the body or id the second. The injected api is the only state and is
 * never reassigned.
 */
package com.renbevo.vooop.ui.login.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.models.AddStudentProfileResponse
import com.renbevo.vooop.models.ConfirmOtpRequest
import com.renbevo.vooop.models.ConfirmOtpResponse
import com.renbevo.vooop.models.FinalRegisterRequest
import com.renbevo.vooop.models.GradeSections
import com.renbevo.vooop.models.LoginUserRequest
import com.renbevo.vooop.models.LoginUserResponse
import com.renbevo.vooop.models.LoginUserWithOtpRequest
import com.renbevo.vooop.models.LoginUserWithOtpResponse
import com.renbevo.vooop.models.MajorByGradeSection
import com.renbevo.vooop.models.RegisterResponse
import com.renbevo.vooop.models.SelectProfileResponse
import com.renbevo.vooop.models.SetPasswordResponse
import com.renbevo.vooop.ui.login.args.AddStudentProfileArgs
import com.renbevo.vooop.ui.login.args.AddTeacherProfileArgs
import com.renbevo.vooop.ui.login.args.RegisterArgs
import com.renbevo.vooop.ui.login.args.SelectProfileArgs
import com.renbevo.vooop.ui.login.args.SetPasswordArgs

/**
 * The api client is supplied from outside; this class never builds one itself.
 */
class LoginRepoImpl constructor(
    private val api: LiveBookApi) : LoginRepo {

    /**
     * Only the wrapped registerRequest is sent; the RegisterArgs wrapper itself never reaches the
     * API.
     */
    override suspend fun register(registerArgs: RegisterArgs): RegisterResponse {
        return api.register(registerArgs.registerRequest)
    }

    /**
     * Sends the same request type as register, but through api.recoverPassword.
     */
    override suspend fun recoverPassword(registerArgs: RegisterArgs): RegisterResponse {
        return api.recoverPassword(registerArgs.registerRequest)
    }

    override suspend fun confirmOtp(confirmOtpRequest: ConfirmOtpRequest): ConfirmOtpResponse {
        return api.confirmOtp(confirmOtpRequest)
    }


    override suspend fun loginUserWithOtp(loginUserWithOtpRequest: LoginUserWithOtpRequest): LoginUserWithOtpResponse {
        return api.loginUserWithOtp(loginUserWithOtpRequest)
    }

    override suspend fun changePassword(finalRegisterRequest: FinalRegisterRequest): ConfirmOtpResponse {
        return api.changePassword(finalRegisterRequest)
    }

    /**
     * The userToken map goes as a separate argument from the request body.
     */
    override suspend fun setPassword(setPasswordArgs: SetPasswordArgs): SetPasswordResponse {
        return api.setPassword(setPasswordArgs.userToken, setPasswordArgs.setPasswordRequest)
    }

    override suspend fun loginUser(loginUserRequest: LoginUserRequest): LoginUserResponse {
        return api.loginUser(loginUserRequest)
    }

    /**
     * profileId is forwarded as a plain String, with no check for blank or malformed values.
     */
    override suspend fun selectProfile(selectProfileArgs: SelectProfileArgs): SelectProfileResponse {
        return api.selectProfile(selectProfileArgs.userToken, selectProfileArgs.profileId)
    }

    override suspend fun gradeSections(): GradeSections {
        return api.gradeSections()
    }

    /**
     * The id is forwarded unchanged, and whatever the API returns is passed back to the caller.
     */
    override suspend fun majorByGradeSection(gradeSectionId: String): MajorByGradeSection {
        return api.majorByGradeSection(gradeSectionId)
    }

    override suspend fun addStudentProfile(addStudentProfileArgs: AddStudentProfileArgs): AddStudentProfileResponse {

        return api.addStudentProfile(addStudentProfileArgs.userToken, addStudentProfileArgs.body)
    }

    /**
     * Uses the teacher API call but returns AddStudentProfileResponse, as the interface requires.
     */
    override suspend fun addTeacherProfile(addTeacherProfileArgs: AddTeacherProfileArgs): AddStudentProfileResponse {
        return api.addTeacherProfile(addTeacherProfileArgs.userToken, addTeacherProfileArgs.body)
    }

}
