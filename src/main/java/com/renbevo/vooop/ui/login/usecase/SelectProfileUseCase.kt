/*
 * Selects a profile by passing SelectProfileArgs to LoginRepo.selectProfile and returning the
 * repository's response unchanged.
 */
package com.renbevo.vooop.ui.login.usecase

import com.renbevo.vooop.models.SelectProfileResponse
import com.renbevo.vooop.ui.login.args.SelectProfileArgs
import com.renbevo.vooop.ui.login.repo.LoginRepo
import com.renbevo.vooop.usecase.UseCase

class SelectProfileUseCase(private val repo: LoginRepo) :
    UseCase<SelectProfileResponse, SelectProfileArgs>() {
    /**
     * A null params throws NullPointerException before the repository is reached.
     */
    override suspend fun run(params: SelectProfileArgs?): SelectProfileResponse =
        repo.selectProfile(params!!)
}
