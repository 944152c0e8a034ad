/*
 * Recovers a password by passing RegisterArgs to LoginRepo.recoverPassword and returning its
 * RegisterResponse.
 */
package com.renbevo.vooop.ui.login.usecase

import com.renbevo.vooop.models.RegisterResponse
import com.renbevo.vooop.ui.login.args.RegisterArgs
import com.renbevo.vooop.ui.login.repo.LoginRepo
import com.renbevo.vooop.usecase.UseCase

class RecoverPassUseCase(private val repo: LoginRepo) : UseCase<RegisterResponse, RegisterArgs>() {
    /**
     * A null params throws NullPointerException before the repository call.
     */
    override suspend fun run(params: RegisterArgs?): RegisterResponse =
        repo.recoverPassword(params!!)
}
