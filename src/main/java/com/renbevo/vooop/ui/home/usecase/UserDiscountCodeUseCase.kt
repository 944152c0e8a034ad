/*
 * Fetches a discount code for the user by passing UserDiscountCodeArgs unchanged to
 * HomeRepo.userDiscountCode and returning its response.
 */
package com.renbevo.vooop.ui.home.usecase

import com.renbevo.vooop.models.UserDiscountCodeResponse
import com.renbevo.vooop.ui.home.args.UserDiscountCodeArgs
import com.renbevo.vooop.ui.home.repo.HomeRepo
import com.renbevo.vooop.usecase.UseCase

class UserDiscountCodeUseCase (private val repo: HomeRepo) :
    UseCase<UserDiscountCodeResponse, UserDiscountCodeArgs>() {

    override suspend fun run(params: UserDiscountCodeArgs?): UserDiscountCodeResponse {
        // Null params throws NullPointerException at the !! before the repo runs.
        return repo.userDiscountCode(params!!)
    }
}
