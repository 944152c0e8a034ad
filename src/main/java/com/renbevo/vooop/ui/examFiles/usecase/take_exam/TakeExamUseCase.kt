/*
 * Passes take-exam arguments to the repository and returns its result; null arguments throw
 * NullPointerException at the !! before the repository is called.
 */
package com.renbevo.vooop.ui.examFiles.usecase.take_exam

import com.renbevo.vooop.ui.examFiles.args.TakeExamArgs
import com.renbevo.vooop.ui.examFiles.model.data.take_exam.TakeExam
import com.renbevo.vooop.ui.examFiles.repo.take_exam.TakeExamRepo
import com.renbevo.vooop.usecase.UseCase

class TakeExamUseCase(
    private val takeExamRepo: TakeExamRepo
) : UseCase<TakeExam, TakeExamArgs>() {
    override suspend fun run(params: TakeExamArgs?): TakeExam {
        return takeExamRepo.takeExam(params!!)
    }
}
