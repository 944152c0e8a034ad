/*
 * Use case that delegates straight to EducationalFilesRepo.postsByPageNumber and adds no logic of
 * its own.
 */
package com.renbevo.vooop.ui.educationalFiles.usecase

import com.renbevo.vooop.models.GetPostsResponse
import com.renbevo.vooop.ui.educationalFiles.args.PostsByPageNumberArgs
import com.renbevo.vooop.ui.educationalFiles.repo.EducationalFilesRepo
import com.renbevo.vooop.usecase.UseCase

class PostsByPageNumberUseCase(private val educationalFilesRepo: EducationalFilesRepo) :
    UseCase<GetPostsResponse, PostsByPageNumberArgs>() {

    override suspend fun run(params: PostsByPageNumberArgs?): GetPostsResponse {
        // The !! requires non-null params. Passing null throws NullPointerException before the
        // repository is reached.
        return educationalFilesRepo.postsByPageNumber(params!!)
    }
}
