/*
 * Registers a user by passing RegisterArgs to LoginRepo.register and returning its response.
 */
package com.renbevo.vooop.ui.login.usecase

import com.renbevo.vooop.models.RegisterResponse
import com.renbevo.vooop.ui.login.args.RegisterArgs
import com.renbevo.vooop.ui.login.repo.LoginRepo
import com.renbevo.vooop.usecase.UseCase

class RegisterUseCase(private val repo: LoginRepo) : UseCase<RegisterResponse, RegisterArgs>() {
    /**
     * Null arguments throw NullPointerException instead of reaching the repository.
     */
    override suspend fun run(params: RegisterArgs?): RegisterResponse = repo.register(params!!)
}
