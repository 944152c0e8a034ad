/*
 * Use case that loads the full list of states from the repository.
 */
package com.renbevo.vooop.ui.editProfile.usecase

import com.renbevo.vooop.models.StatesResponse
import com.renbevo.vooop.ui.editProfile.repo.EditProfileRepo
import com.renbevo.vooop.usecase.EmptyArgs
import com.renbevo.vooop.usecase.UseCase

class StatesUseCase(private val repo: EditProfileRepo) : UseCase<StatesResponse, EmptyArgs>() {
    /**
     * params is never read, so passing null or any EmptyArgs sends the same request.
     */
    override suspend fun run(params: EmptyArgs?): StatesResponse {
        return repo.states()
    }
}
