/*
 * Use case that sends a student profile update by passing its args object unchanged to the
 * repository.
 */
package com.renbevo.vooop.ui.editProfile.usecase

import com.renbevo.vooop.models.UpdateStudentProfileResponse
import com.renbevo.vooop.ui.editProfile.args.UpdateStudentProfileArgs
import com.renbevo.vooop.ui.editProfile.repo.EditProfileRepo
import com.renbevo.vooop.usecase.UseCase

class UpdateStudentProfileUseCase(private val repo: EditProfileRepo) :
    UseCase<UpdateStudentProfileResponse, UpdateStudentProfileArgs>() {

    override suspend fun run(params: UpdateStudentProfileArgs?): UpdateStudentProfileResponse {
        // A null args object throws NullPointerException here instead of reaching the repository.
        return repo.updateStudentProfile(params!!)
    }
}
