/*
 * Use case that sends a profile image update by passing its args object unchanged to the
 * repository.
 */
package com.renbevo.vooop.ui.editProfile.usecase

import com.renbevo.vooop.models.UpdateProfileImageResponse
import com.renbevo.vooop.ui.editProfile.args.UpdateProfileImageArgs
import com.renbevo.vooop.ui.editProfile.repo.EditProfileRepo
import com.renbevo.vooop.usecase.UseCase

class UpdateProfileImageUseCase(private val repo: EditProfileRepo) :
    UseCase<UpdateProfileImageResponse, UpdateProfileImageArgs>() {

    override suspend fun run(params: UpdateProfileImageArgs?): UpdateProfileImageResponse {
        // A null args object throws NullPointerException here instead of reaching the repository.
        return repo.updateProfileImage(params!!)
    }
}
