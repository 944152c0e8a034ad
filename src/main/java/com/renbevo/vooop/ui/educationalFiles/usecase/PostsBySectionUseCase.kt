/*
 * Use case that forwards section-based post requests to EducationalFilesRepo.postsBySectionId
 * unchanged.
 */
package com.renbevo.vooop.ui.educationalFiles.usecase

import com.renbevo.vooop.models.GetPostsResponse
import com.renbevo.vooop.ui.educationalFiles.args.PostsBySectionIdArgs
import com.renbevo.vooop.ui.educationalFiles.repo.EducationalFilesRepo
import com.renbevo.vooop.usecase.UseCase

class PostsBySectionUseCase(private val educationalFilesRepo: EducationalFilesRepo) :
    UseCase<GetPostsResponse, PostsBySectionIdArgs>(){

    override suspend fun run(params: PostsBySectionIdArgs?): GetPostsResponse {
        // Non-null params are mandatory, because !! throws NullPointerException when they are
        // null.
        return educationalFilesRepo.postsBySectionId(params!!)
    }

}
