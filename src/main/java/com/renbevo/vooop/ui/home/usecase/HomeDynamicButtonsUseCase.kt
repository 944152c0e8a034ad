/*
 * Fetches the home screen's dynamic buttons through BookRepo rather than HomeRepo, passing the
 * caller's token map through as it is.
 */
package com.renbevo.vooop.ui.home.usecase

import com.renbevo.vooop.models.DynamicButtonsResponse
import com.renbevo.vooop.ui.book.repo.BookRepo
import com.renbevo.vooop.usecase.UseCase

import java.util.HashMap

class HomeDynamicButtonsUseCase (private val repo: BookRepo) :
    UseCase<DynamicButtonsResponse, HashMap<String, String>>() {

    override suspend fun run(params: HashMap<String, String>?): DynamicButtonsResponse {
        // A null map throws NullPointerException at the !!.
        return repo.homeDynamicButtons(params!!)
    }
}
