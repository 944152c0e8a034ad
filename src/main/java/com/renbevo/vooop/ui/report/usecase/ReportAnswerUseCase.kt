/*
 * Submits an answer report by passing the args to the repository, which sends their userToken and
 * body; null params throw NullPointerException.
 */
package com.renbevo.vooop.ui.report.usecase

import com.renbevo.vooop.models.ReportPostResponse
import com.renbevo.vooop.ui.report.args.ReportAnswerArgs
import com.renbevo.vooop.ui.report.repo.ReportRepo
import com.renbevo.vooop.usecase.UseCase

class ReportAnswerUseCase(private val repo: ReportRepo) :
    UseCase<ReportPostResponse, ReportAnswerArgs>() {
    override suspend fun run(params: ReportAnswerArgs?): ReportPostResponse {
        return repo.reportAnswer(params!!)
    }
}
