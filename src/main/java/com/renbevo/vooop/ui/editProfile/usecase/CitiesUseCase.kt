/*
 * Use case that loads the cities of one state from its id.
 */
package com.renbevo.vooop.ui.editProfile.usecase

import com.renbevo.vooop.models.StatesResponse
import com.renbevo.vooop.ui.editProfile.repo.EditProfileRepo
import com.renbevo.vooop.usecase.UseCase

class CitiesUseCase(private val repo: EditProfileRepo) : UseCase<StatesResponse, String>() {
    override suspend fun run(params: String?): StatesResponse {
        // A null id throws NullPointerException here, before the repository is called.
        return repo.cities(params!!)
    }
}
