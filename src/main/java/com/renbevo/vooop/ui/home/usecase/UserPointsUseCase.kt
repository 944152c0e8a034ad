/*
 * Fetches the user's point balance, passing the caller's token map straight to
 * HomeRepo.userPoints.
 */
package com.renbevo.vooop.ui.home.usecase

import com.renbevo.vooop.models.GetUserPointsResponse
import com.renbevo.vooop.ui.home.repo.HomeRepo
import com.renbevo.vooop.usecase.UseCase

import java.util.HashMap

class UserPointsUseCase (private val repo: HomeRepo) : UseCase<GetUserPointsResponse, HashMap<String, String>>() {

    override suspend fun run(params: HashMap<String, String>?): GetUserPointsResponse {
        // A null map throws NullPointerException at the !!.
        return repo.userPoints(params!!)
    }
}
