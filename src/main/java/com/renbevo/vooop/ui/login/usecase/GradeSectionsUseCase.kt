/*
 * Fetches grade sections from LoginRepo.gradeSections, which takes no input.
 */
package com.renbevo.vooop.ui.login.usecase

import com.renbevo.vooop.models.GradeSections
import com.renbevo.vooop.ui.login.repo.LoginRepo
import com.renbevo.vooop.usecase.EmptyArgs
import com.renbevo.vooop.usecase.UseCase

class GradeSectionsUseCase(private val repo: LoginRepo) : UseCase<GradeSections, EmptyArgs>() {
    /**
     * params is ignored, so null and any EmptyArgs give the same call.
     */
    override suspend fun run(params: EmptyArgs?): GradeSections = repo.gradeSections()
}
