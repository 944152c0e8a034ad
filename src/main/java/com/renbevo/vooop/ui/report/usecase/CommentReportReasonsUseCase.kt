/*
 * Fetches the comment report reasons through the repository, using the string map passed as
 * params; null params make run throw NullPointerException before any request.
 */
package com.renbevo.vooop.ui.report.usecase

import com.renbevo.vooop.models.ReportCommentReason
import com.renbevo.vooop.ui.report.repo.ReportRepo
import com.renbevo.vooop.usecase.UseCase

import java.util.HashMap

class CommentReportReasonsUseCase(private val repo: ReportRepo) :
    UseCase<ReportCommentReason, HashMap<String, String>>() {
    override suspend fun run(params: HashMap<String, String>?): ReportCommentReason {
        return repo.commentReportReasons(params!!)
    }
}
