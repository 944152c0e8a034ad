/*
 * Submits a question report by passing the args to the repository, which sends their userToken and
 * body; null params throw NullPointerException.
 */
package com.renbevo.vooop.ui.report.usecase

import com.renbevo.vooop.models.ReportPostResponse
import com.renbevo.vooop.ui.report.args.ReportQuestionArgs
import com.renbevo.vooop.ui.report.repo.ReportRepo
import com.renbevo.vooop.usecase.UseCase

class ReportQuestionUseCase(private val repo: ReportRepo) :
    UseCase<ReportPostResponse, ReportQuestionArgs>() {
    override suspend fun run(params: ReportQuestionArgs?): ReportPostResponse {
        return repo.reportQuestion(params!!)
    }
}
