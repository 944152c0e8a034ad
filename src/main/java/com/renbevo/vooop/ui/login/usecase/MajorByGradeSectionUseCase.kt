/*
 * Looks up majors for a grade section identified by a String, using LoginRepo.majorByGradeSection.
 */
package com.renbevo.vooop.ui.login.usecase

import com.renbevo.vooop.models.MajorByGradeSection
import com.renbevo.vooop.ui.login.repo.LoginRepo
import com.renbevo.vooop.usecase.UseCase

class MajorByGradeSectionUseCase(private val repo: LoginRepo) :
    UseCase<MajorByGradeSection, String>() {
    /**
     * The String must not be null, or NullPointerException is thrown.
     */
    override suspend fun run(params: String?): MajorByGradeSection =
        repo.majorByGradeSection(params!!)
}
