/*
 * Fetches the slider list from HomeRepo and returns its response.
 */
package com.renbevo.vooop.ui.home.usecase

import com.renbevo.vooop.models.SliderListResponse
import com.renbevo.vooop.ui.home.repo.HomeRepo
import com.renbevo.vooop.usecase.EmptyArgs
import com.renbevo.vooop.usecase.UseCase

class SliderListUseCase(private val repo: HomeRepo) : UseCase<SliderListResponse, EmptyArgs>() {

    override suspend fun run(params: EmptyArgs?): SliderListResponse {
        // The EmptyArgs parameter is never read, so null is accepted here, unlike in the other use
        // cases.
        return repo.sliderList()
    }
}
