/*
 * Adapts the repository to the UseCaseP base, which the view model calls through invoke; run
 * unpacks the args into the repository call.
 */
package com.renbevo.vooop.ui.examReport.useCase

import com.renbevo.vooop.ui.examReport.args.ExamResultDetailArgs
import com.renbevo.vooop.ui.examReport.model.ExamResultDetail
import com.renbevo.vooop.ui.examReport.repo.ExamResultDetailRepo
import com.renbevo.vooop.usecase.UseCaseP

class ExamResultDetailUseCase(private val examResultDetailRepo: ExamResultDetailRepo) :
    UseCaseP<ExamResultDetail, ExamResultDetailArgs>() {
    /**
     * A null params throws NullPointerException at the !! before the repository is reached.
     */
    override suspend fun run(params: ExamResultDetailArgs?): ExamResultDetail =
        examResultDetailRepo.examResultDetail(
            params!!.userToken, params.examCode, params.callback
        )

}
