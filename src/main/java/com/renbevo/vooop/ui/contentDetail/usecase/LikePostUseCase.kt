/*
 * Wraps ContentDetailRepo.likePost as a use case: run hands the LikePostArgs straight to the repo
 * and returns its LikePostResponse.
 */
package com.renbevo.vooop.ui.contentDetail.usecase

import com.renbevo.vooop.models.LikePostResponse
import com.renbevo.vooop.ui.contentDetail.args.LikePostArgs
import com.renbevo.vooop.ui.contentDetail.repo.ContentDetailRepo
import com.renbevo.vooop.usecase.UseCase

class LikePostUseCase(private val repo: ContentDetailRepo) :
    UseCase<LikePostResponse, LikePostArgs>() {

    override suspend fun run(params: LikePostArgs?): LikePostResponse {
        // Params must be non-null; a null throws NullPointerException before any repo call.
        return repo.likePost(params!!)
    }
}
