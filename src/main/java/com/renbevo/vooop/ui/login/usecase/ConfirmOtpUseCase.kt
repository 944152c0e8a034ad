/*
 * Confirms an OTP by passing the request to LoginRepo.confirmOtp and returning the repository's
 * response.
 */
package com.renbevo.vooop.ui.login.usecase

import com.renbevo.vooop.models.ConfirmOtpRequest
import com.renbevo.vooop.models.ConfirmOtpResponse
import com.renbevo.vooop.ui.login.repo.LoginRepo
import com.renbevo.vooop.usecase.UseCase

class ConfirmOtpUseCase(private val repo: LoginRepo) :
    UseCase<ConfirmOtpResponse, ConfirmOtpRequest>() {
    /**
     * A null request throws NullPointerException instead of reaching the repository.
     */
    override suspend fun run(params: ConfirmOtpRequest?): ConfirmOtpResponse = repo.confirmOtp(params!!)
}
