/*
 * Use case that sends a teacher profile update and returns the student response type.
 */
package com.renbevo.vooop.ui.editProfile.usecase

import com.renbevo.vooop.models.UpdateStudentProfileResponse
import com.renbevo.vooop.ui.editProfile.args.UpdateTeacherProfileArgs
import com.renbevo.vooop.ui.editProfile.repo.EditProfileRepo
import com.renbevo.vooop.usecase.UseCase

class UpdateTeacherProfileUseCase(private val repo: EditProfileRepo) :
    UseCase<UpdateStudentProfileResponse, UpdateTeacherProfileArgs>() {

    override suspend fun run(params: UpdateTeacherProfileArgs?): UpdateStudentProfileResponse {
        // A null args object throws NullPointerException here before any repository call.
        return repo.updateTeacherProfile(params!!)
    }
}
