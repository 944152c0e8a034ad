/*
 * Fetches the post report reasons from the repository with the given string map; run requires
 * non-null params and throws NullPointerException otherwise.
 */
package com.renbevo.vooop.ui.report.usecase

import com.renbevo.vooop.models.ReportPostReason
import com.renbevo.vooop.ui.report.repo.ReportRepo
import com.renbevo.vooop.usecase.UseCase

import java.util.HashMap

class PostReportReasonsUseCase(private val repo: ReportRepo) :
    UseCase<ReportPostReason, HashMap<String, String>>() {
    override suspend fun run(params: HashMap<String, String>?): ReportPostReason {
        return repo.postReportReasons(params!!)
    }
}
