/*
 * Fetches the user's offers, passing the caller's token map straight to HomeRepo.userOffers.
 */
package com.renbevo.vooop.ui.home.usecase

import com.renbevo.vooop.models.UserOffersResponse
import com.renbevo.vooop.ui.home.repo.HomeRepo
import com.renbevo.vooop.usecase.UseCase

import java.util.HashMap

class UserOffersUseCase (private val repo: HomeRepo) : UseCase<UserOffersResponse, HashMap<String, String>>() {

    override suspend fun run(params: HashMap<String, String>?): UserOffersResponse {
        // A null map throws NullPointerException at the !!.
        return repo.userOffers(params!!)
    }
}
