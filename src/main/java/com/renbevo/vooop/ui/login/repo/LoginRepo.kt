/*
 * Declares the suspend operations the login screens call for registration, OTP steps, passwords,
 * login, profile selection, profile creation and two lookups. Every method is suspend, so callers
 * must invoke it from a coroutine. Operations that need the userToken map take an args wrapper
 * that bundles it with the payload. The others take a request model or id directly.
 */
package com.renbevo.vooop.ui.login.repo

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

interface LoginRepo {

    suspend fun register(registerArgs: RegisterArgs): RegisterResponse

    /**
     * Takes the same RegisterArgs and returns the same RegisterResponse type as register.
     */
    suspend fun recoverPassword(registerArgs: RegisterArgs): RegisterResponse

    suspend fun confirmOtp(confirmOtpRequest: ConfirmOtpRequest): ConfirmOtpResponse

    suspend fun loginUserWithOtp(loginUserWithOtpRequest: LoginUserWithOtpRequest) : LoginUserWithOtpResponse

    /**
     * Returns ConfirmOtpResponse, the same result type as confirmOtp.
     */
    suspend fun changePassword(finalRegisterRequest: FinalRegisterRequest): ConfirmOtpResponse

    suspend fun setPassword(setPasswordArgs: SetPasswordArgs): SetPasswordResponse

    suspend fun loginUser(loginUserRequest: LoginUserRequest): LoginUserResponse

    suspend fun selectProfile(selectProfileArgs: SelectProfileArgs): SelectProfileResponse

    suspend fun gradeSections(): GradeSections

    suspend fun majorByGradeSection(gradeSectionId : String): MajorByGradeSection

    suspend fun addStudentProfile(addStudentProfileArgs: AddStudentProfileArgs): AddStudentProfileResponse

    /**
     * Teacher profile creation reuses AddStudentProfileResponse as its result type.
     */
    suspend fun addTeacherProfile(addTeacherProfileArgs: AddTeacherProfileArgs): AddStudentProfileResponse
}
