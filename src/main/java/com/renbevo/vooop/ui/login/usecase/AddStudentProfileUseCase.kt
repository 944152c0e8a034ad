/*
 * Adds a student profile by passing the arguments unchanged to LoginRepo.addStudentProfile and
 * returning its response as is.
 */
package com.renbevo.vooop.ui.login.usecase

import com.renbevo.vooop.models.AddStudentProfileResponse
import com.renbevo.vooop.ui.login.args.AddStudentProfileArgs
import com.renbevo.vooop.ui.login.repo.LoginRepo
import com.renbevo.vooop.usecase.UseCase

class AddStudentProfileUseCase(private val repo: LoginRepo) :
    UseCase<AddStudentProfileResponse, AddStudentProfileArgs>() {
    /**
     * A null params throws NullPointerException before the repository is reached.
     */
    override suspend fun run(params: AddStudentProfileArgs?): AddStudentProfileResponse =
        repo.addStudentProfile(params!!)
}
