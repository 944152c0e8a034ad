/*
 * Exposes UploadRepo.addUserPost as a UseCase, passing the post arguments through and returning
 * the repository's AddUserPostResponse.
 */
package com.renbevo.vooop.ui.uploadContent.usecase

import com.renbevo.vooop.models.AddUserPostResponse
import com.renbevo.vooop.ui.uploadContent.args.AddUserPostArgs
import com.renbevo.vooop.ui.uploadContent.repo.UploadRepo
import com.renbevo.vooop.usecase.UseCase

class AddUserPostUseCase(private val repo: UploadRepo) :
    UseCase<AddUserPostResponse, AddUserPostArgs>() {

    override suspend fun run(params: AddUserPostArgs?): AddUserPostResponse {
        // params must be non-null; the !! throws otherwise.
        return repo.addUserPost(params!!)
    }

}
