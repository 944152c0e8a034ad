/*
 * Sets a password by passing SetPasswordArgs to LoginRepo.setPassword and returning its response
 * unchanged.
 */
package com.renbevo.vooop.ui.login.usecase

import com.renbevo.vooop.models.SetPasswordResponse
import com.renbevo.vooop.ui.login.args.SetPasswordArgs
import com.renbevo.vooop.ui.login.repo.LoginRepo
import com.renbevo.vooop.usecase.UseCase

class SetPasswordUseCase(private val repo: LoginRepo) :
    UseCase<SetPasswordResponse, SetPasswordArgs>() {
    /**
     * A null params throws NullPointerException rather than calling the repository.
     */
    override suspend fun run(params: SetPasswordArgs?): SetPasswordResponse =
        repo.setPassword(params!!)
}
