/*
 * Loads Q&A report reasons by handing the args to the repository, which sends their userToken and
 * qaType; null params throw NullPointerException.
 */
package com.renbevo.vooop.ui.report.usecase

import com.renbevo.vooop.ui.report.QaReportReasonsModel
import com.renbevo.vooop.ui.report.args.QaReportReasonArgs
import com.renbevo.vooop.ui.report.repo.ReportRepo
import com.renbevo.vooop.usecase.UseCase

class QaReportReasonsUseCase(private val repo: ReportRepo) :
    UseCase<QaReportReasonsModel, QaReportReasonArgs>() {
    override suspend fun run(params: QaReportReasonArgs?): QaReportReasonsModel {
        return repo.qaReportReasons(params!!)
    }
}
