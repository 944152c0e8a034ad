/*
 * Logs a user in with an OTP by passing the request to LoginRepo.loginUserWithOtp and returning
 * that response unchanged.
 */
package com.renbevo.vooop.ui.login.usecase

import com.renbevo.vooop.models.LoginUserWithOtpRequest
import com.renbevo.vooop.models.LoginUserWithOtpResponse
import com.renbevo.vooop.ui.login.repo.LoginRepo
import com.renbevo.vooop.usecase.UseCase

class LoginUserWithOtpUseCase(private val repo: LoginRepo) :
    UseCase<LoginUserWithOtpResponse, LoginUserWithOtpRequest>() {
    /**
     * Passing null throws NullPointerException rather than calling the repository.
     */
    override suspend fun run(params: LoginUserWithOtpRequest?): LoginUserWithOtpResponse =
        repo.loginUserWithOtp(params!!)
}
