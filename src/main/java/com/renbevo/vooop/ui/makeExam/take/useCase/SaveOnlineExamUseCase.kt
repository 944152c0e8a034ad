/*
 * Wraps the repository's saveOnlineExam call as a UseCaseP that takes TakeExamDetailArgs and
 * yields a SaveOnlineExamDto.
 */
package com.renbevo.vooop.ui.makeExam.take.useCase

import com.renbevo.vooop.ui.makeExam.take.args.TakeExamDetailArgs
import com.renbevo.vooop.ui.makeExam.take.model.dto.SaveOnlineExamDto
import com.renbevo.vooop.ui.makeExam.take.repo.CreateExamDetailRepo
import com.renbevo.vooop.usecase.UseCaseP

class SaveOnlineExamUseCase(
    private val createExamDetailRepo: CreateExamDetailRepo
): UseCaseP<SaveOnlineExamDto, TakeExamDetailArgs>() {

    /**
     * The signature allows null params, but a null value throws NullPointerException at !! before
     * the repository is called.
     */
    override suspend fun run(params: TakeExamDetailArgs?): SaveOnlineExamDto {
        return createExamDetailRepo.saveOnlineExam(params!!)
    }
}
