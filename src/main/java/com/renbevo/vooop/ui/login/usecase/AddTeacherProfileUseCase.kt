/*
 * Adds a teacher profile through LoginRepo.addTeacherProfile, returning the same response type
 * that the student-profile use case returns.
 */
package com.renbevo.vooop.ui.login.usecase

import com.renbevo.vooop.models.AddStudentProfileResponse
import com.renbevo.vooop.ui.login.args.AddTeacherProfileArgs
import com.renbevo.vooop.ui.login.repo.LoginRepo
import com.renbevo.vooop.usecase.UseCase

class AddTeacherProfileUseCase(private val repo: LoginRepo) :
    UseCase<AddStudentProfileResponse, AddTeacherProfileArgs>() {
    /**
     * A null params throws NullPointerException before the repository call.
     */
    override suspend fun run(params: AddTeacherProfileArgs?): AddStudentProfileResponse =
        repo.addTeacherProfile(params!!)
}
