/*
 * Declares the reporting operations as suspend functions: fetching the selectable reasons for
 * comments, posts and Q&A items, and submitting a report for a comment, post, question or answer.
 */
package com.renbevo.vooop.ui.report.repo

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

interface ReportRepo {

    /**
     * The comment and post reason lookups take only a string map, while the Q&A lookup wraps its
     * inputs in an args object.
     */
    suspend fun commentReportReasons(userToken: HashMap<String, String>): ReportCommentReason

    suspend fun reportComment(reportCommentArgs: ReportCommentArgs): ReportCommentResponse

    suspend fun postReportReasons(userToken: HashMap<String, String>): ReportPostReason

    suspend fun reportPost(reportPostArgs: ReportPostArgs): ReportPostResponse

    suspend fun qaReportReasons(qaReportReasonArgs: QaReportReasonArgs): QaReportReasonsModel

    /**
     * Question and answer reports return the same response type as post reports.
     */
    suspend fun reportQuestion(reportQuestionArgs: ReportQuestionArgs): ReportPostResponse

    suspend fun reportAnswer(reportAnswerArgs: ReportAnswerArgs): ReportPostResponse


}
