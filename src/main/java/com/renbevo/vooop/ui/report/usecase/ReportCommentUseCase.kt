/*
 * Submits a comment report by passing the args to the repository, which sends their userToken and
 * body; null params throw NullPointerException before any request.
 */
package com.renbevo.vooop.ui.report.usecase

import com.renbevo.vooop.models.ReportCommentResponse
import com.renbevo.vooop.ui.report.args.ReportCommentArgs
import com.renbevo.vooop.ui.report.repo.ReportRepo
import com.renbevo.vooop.usecase.UseCase

class ReportCommentUseCase(private val repo: ReportRepo) :
    UseCase<ReportCommentResponse, ReportCommentArgs>() {
    override suspend fun run(params: ReportCommentArgs?): ReportCommentResponse {
        return repo.reportComment(params!!)
    }
}
