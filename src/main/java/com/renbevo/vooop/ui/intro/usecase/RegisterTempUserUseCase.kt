/*
 * Runs temp-user registration as a UseCase by passing the request through to IntroRepo.
 */
package com.renbevo.vooop.ui.intro.usecase

import com.renbevo.vooop.models.RegisterTempUserRequest
import com.renbevo.vooop.models.RegisterTempUserResponse
import com.renbevo.vooop.ui.intro.repo.IntroRepo
import com.renbevo.vooop.usecase.UseCase

class RegisterTempUserUseCase(private val repo: IntroRepo) :
        UseCase<RegisterTempUserResponse, RegisterTempUserRequest>() {
    override suspend fun run(params: RegisterTempUserRequest?): RegisterTempUserResponse {
        // run accepts a nullable request, but a null one throws a NullPointerException here, so
        // callers must always pass a request.
        return repo.registerTempUser(params!!)
    }

}
