/*
 * Wraps the repository's createOnlineExam call as a UseCaseP that takes TakeExamDetailArgs and
 * yields a CreateOnlineExamDto.
 */
package com.renbevo.vooop.ui.makeExam.take.useCase

import com.renbevo.vooop.ui.makeExam.take.args.TakeExamDetailArgs
import com.renbevo.vooop.ui.makeExam.take.model.dto.CreateOnlineExamDto
import com.renbevo.vooop.ui.makeExam.take.repo.CreateExamDetailRepo
import com.renbevo.vooop.usecase.UseCaseP

class CreateOnlineExamUseCase(
    private val createExamDetailRepo: CreateExamDetailRepo
): UseCaseP<CreateOnlineExamDto, TakeExamDetailArgs>() {
    /**
     * The signature allows null params, but a null value throws NullPointerException at !! before
     * the repository is called.
     */
    override suspend fun run(params: TakeExamDetailArgs?): CreateOnlineExamDto {
        return createExamDetailRepo.createOnlineExam(params!!)
    }
}
