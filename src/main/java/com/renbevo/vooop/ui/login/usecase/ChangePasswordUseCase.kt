/*
 * Changes a password by passing a FinalRegisterRequest to LoginRepo.changePassword and returning
 * its ConfirmOtpResponse.
 */
package com.renbevo.vooop.ui.login.usecase

import com.renbevo.vooop.models.ConfirmOtpResponse
import com.renbevo.vooop.models.FinalRegisterRequest
import com.renbevo.vooop.ui.login.repo.LoginRepo
import com.renbevo.vooop.usecase.UseCase

class ChangePasswordUseCase(private val repo: LoginRepo) :
    UseCase<ConfirmOtpResponse, FinalRegisterRequest>() {
    /**
     * The arguments must not be null, or NullPointerException is thrown.
     */
    override suspend fun run(params: FinalRegisterRequest?): ConfirmOtpResponse =
        repo.changePassword(params!!)
}
