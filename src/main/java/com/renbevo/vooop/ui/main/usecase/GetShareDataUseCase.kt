/*
 * Adapts the repository call to the UseCase base type so callers get share data as a non-null
 * response.
 */
package com.renbevo.vooop.ui.main.usecase

import com.renbevo.vooop.models.ShareDataResponse
import com.renbevo.vooop.ui.main.args.GetShareDataArgs
import com.renbevo.vooop.ui.main.repo.MainRepo
import com.renbevo.vooop.usecase.UseCase

class GetShareDataUseCase(private val repo: MainRepo) :
    UseCase<ShareDataResponse, GetShareDataArgs>() {
    /**
     * Both non-null assertions throw if the params are null or the repository yields null, so
     * callers must always supply args.
     */
    override suspend fun run(params: GetShareDataArgs?): ShareDataResponse {
        return repo.getShareData(params!!)!!
    }

}
