/*
 * Raises the user's points by passing IncreaseUserPointArgs unchanged to
 * HomeRepo.increaseUserPoint and returning its response.
 */
package com.renbevo.vooop.ui.home.usecase

import com.renbevo.vooop.models.IncreaseUserPointResponse
import com.renbevo.vooop.ui.home.args.IncreaseUserPointArgs
import com.renbevo.vooop.ui.home.repo.HomeRepo
import com.renbevo.vooop.usecase.UseCase

class IncreasePointUseCase(private val repo: HomeRepo) :
    UseCase<IncreaseUserPointResponse, IncreaseUserPointArgs>() {

    override suspend fun run(params: IncreaseUserPointArgs?): IncreaseUserPointResponse {
        // Null params throws NullPointerException at the !! before any network call.
        return repo.increaseUserPoint(params!!)
    }
}
