/*
 * Submits a post report by passing the args to the repository, which sends their userToken and
 * body; null params throw NullPointerException.
 */
package com.renbevo.vooop.ui.report.usecase

import com.renbevo.vooop.models.ReportPostResponse
import com.renbevo.vooop.ui.report.args.ReportPostArgs
import com.renbevo.vooop.ui.report.repo.ReportRepo
import com.renbevo.vooop.usecase.UseCase

class ReportPostUseCase(private val repo: ReportRepo) :
    UseCase<ReportPostResponse, ReportPostArgs>() {
    override suspend fun run(params: ReportPostArgs?): ReportPostResponse {
        return repo.reportPost(params!!)
    }
}
