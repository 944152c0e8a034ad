/*
 * Asks HomeRepo whether an update exists, passing the CheckForUpdateArgs on unchanged and
 * returning its UpdateResponse.
 */
package com.renbevo.vooop.ui.home.usecase

import com.renbevo.vooop.models.UpdateResponse
import com.renbevo.vooop.ui.home.args.CheckForUpdateArgs
import com.renbevo.vooop.ui.home.repo.HomeRepo
import com.renbevo.vooop.usecase.UseCase

class CheckForUpdateUseCase(private val repo: HomeRepo) : UseCase<UpdateResponse, CheckForUpdateArgs>() {

    override suspend fun run(params: CheckForUpdateArgs?): UpdateResponse {
        // Null params fails at the !! with NullPointerException.
        return repo.checkForUpdate(params!!)
    }
}
