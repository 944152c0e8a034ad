/*
 * Exposes the repository's exam-result lookup as a UseCaseP, passing its args through unchanged.
 */
package com.renbevo.vooop.ui.myexams.usecase

import com.renbevo.vooop.ui.myexams.args.ExamResultArgs
import com.renbevo.vooop.ui.myexams.model.dto.ExamResultDto
import com.renbevo.vooop.ui.myexams.repo.MyExamsRepo
import com.renbevo.vooop.usecase.UseCaseP

class ExamResultUseCase(
    private val myExamsRepo: MyExamsRepo
) : UseCaseP<ExamResultDto, ExamResultArgs>() {

    override suspend fun run(params: ExamResultArgs?): ExamResultDto {
        // A null params throws NullPointerException at !! before any request is made.
        return myExamsRepo.getExamResult(params!!)
    }

}
