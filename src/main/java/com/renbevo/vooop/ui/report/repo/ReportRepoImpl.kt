/*
 * Implements the report repository by passing each call straight to the injected LiveBookApi, with
 * no caching, retries or mapping of results. Methods that take an args object unpack it into its
 * userToken and its body (or qaType) before the call, so the API receives separate arguments. Any
 * exception thrown by an API call propagates to the caller unchanged.
 */
package com.renbevo.vooop.ui.report.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.models.ReportCommentReason
import com.renbevo.vooop.models.ReportCommentResponse
import com.renbevo.vooop.models.ReportPostReason
import com.renbevo.vooop.models.ReportPostResponse
import com.renbevo.vooop.ui.report.QaReportReasonsModel
import com.renbevo.vooop.ui.report.args.QaReportReasonArgs
import com.renbevo.vooop.ui.report.args.ReportAnswerArgs
import com.renbevo.vooop.ui.report.args.ReportCommentArgs
import com.renbevo.vooop.ui.report.args.ReportPostArgs
import com.renbevo.vooop.ui.report.args.ReportQuestionArgs

import java.util.HashMap

/**
 * Keeps no state besides api, so calls do not depend on each other or on the order in which they
 * are made.
 */
class ReportRepoImpl(private val api: LiveBookApi) : ReportRepo {
    override suspend fun commentReportReasons(userToken: HashMap<String, String>): ReportCommentReason {
        return api.commentReportReasons(userToken)
    }

    override suspend fun reportComment(reportCommentArgs: ReportCommentArgs): ReportCommentResponse {
        // Only userToken and body are read from the args; no other field of it is passed to the
        // API.
        return api.reportComment(reportCommentArgs.userToken, reportCommentArgs.body)
    }

    override suspend fun postReportReasons(userToken: HashMap<String, String>): ReportPostReason {
        return api.postReportReasons(userToken)
    }

    override suspend fun reportPost(reportPostArgs: ReportPostArgs): ReportPostResponse {
        return api.reportPost(reportPostArgs.userToken, reportPostArgs.body)
    }

    override suspend fun qaReportReasons(qaReportReasonArgs: QaReportReasonArgs): QaReportReasonsModel {
        // Unlike the report submissions, this sends qaType in place of a body.
        return api.qaReportReasons(qaReportReasonArgs.userToken, qaReportReasonArgs.qaType)
    }

    override suspend fun reportQuestion(reportQuestionArgs: ReportQuestionArgs): ReportPostResponse {
        return api.reportQuestion(reportQuestionArgs.userToken, reportQuestionArgs.body)

    }

    override suspend fun reportAnswer(reportAnswerArgs: ReportAnswerArgs): ReportPostResponse {
        return api.reportAnswer(reportAnswerArgs.userToken, reportAnswerArgs.body)
    }


}
