/*
 * Logs a user in by passing the request to LoginRepo.loginUser and returning its response.
 */
package com.renbevo.vooop.ui.login.usecase

import com.renbevo.vooop.models.LoginUserRequest
import com.renbevo.vooop.models.LoginUserResponse
import com.renbevo.vooop.ui.login.repo.LoginRepo
import com.renbevo.vooop.usecase.UseCase

class LoginUserUseCase(private val repo: LoginRepo) :
    UseCase<LoginUserResponse, LoginUserRequest>() {
    /**
     * A null request throws NullPointerException before the repository is called.
     */
    override suspend fun run(params: LoginUserRequest?): LoginUserResponse = repo.loginUser(params!!)
}
