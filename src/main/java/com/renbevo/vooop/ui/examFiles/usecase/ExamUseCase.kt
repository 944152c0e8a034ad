/*
 * Loads the exam list by handing the arguments straight to the repository; a null argument throws
 * NullPointerException at the !! before any repository call.
 */
package com.renbevo.vooop.ui.examFiles.usecase

import com.renbevo.vooop.ui.examFiles.args.ExamArgs
import com.renbevo.vooop.ui.examFiles.model.data.Exam
import com.renbevo.vooop.ui.examFiles.repo.ExamRepo
import com.renbevo.vooop.usecase.UseCase

class ExamUseCase(
    private val repo: ExamRepo,
) : UseCase<List<Exam>, ExamArgs>() {
    override suspend fun run(params: ExamArgs?): List<Exam> {
        return repo.getExams(params!!)
    }
}
