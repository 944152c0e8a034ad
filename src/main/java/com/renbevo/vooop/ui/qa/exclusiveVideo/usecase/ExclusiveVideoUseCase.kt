/*
 * Adapts the repository call to the UseCase base so that exclusive video content is loaded through
 * run.
 */
package com.renbevo.vooop.ui.qa.exclusiveVideo.usecase

import com.renbevo.vooop.ui.qa.exclusiveVideo.ExclusiveVideoResponse
import com.renbevo.vooop.ui.qa.exclusiveVideo.args.ExclusiveVideoArgs
import com.renbevo.vooop.ui.qa.exclusiveVideo.repo.ExclusiveVideoRepo
import com.renbevo.vooop.usecase.UseCase

class ExclusiveVideoUseCase(private val repo: ExclusiveVideoRepo) :
    UseCase<ExclusiveVideoResponse, ExclusiveVideoArgs>(){
    override suspend fun run(params: ExclusiveVideoArgs?): ExclusiveVideoResponse {
        // params must be non-null, because a null value throws NullPointerException before the
        // repository is called.
        return repo.exclusiveVideoContent(params!!)
    }
}
