/*
 * Registers Koin factory definitions for the share helper, the report dialogs and the Q&A
 * report-reasons use case, so each request builds a new instance. Constructor arguments are
 * resolved from the container with get at the moment an instance is requested.
 */
package com.renbevo.vooop.di

import com.renbevo.vooop.ui.report.QaReportReasonDialog
import com.renbevo.vooop.ui.report.ReportCommentDialog
import com.renbevo.vooop.ui.report.ReportContentDialog
import com.renbevo.vooop.ui.report.repo.ReportRepo
import com.renbevo.vooop.ui.report.usecase.PostReportReasonsUseCase
import com.renbevo.vooop.ui.report.usecase.QaReportReasonsUseCase
import com.renbevo.vooop.ui.report.usecase.ReportAnswerUseCase
import com.renbevo.vooop.ui.report.usecase.ReportPostUseCase
import com.renbevo.vooop.ui.report.usecase.ReportQuestionUseCase
import com.renbevo.vooop.ui.share.Share
import com.renbevo.vooop.ui.share.usecase.ShareUseCase

import androidx.lifecycle.LifecycleOwner

import org.koin.dsl.module

val noneViewModelModule = module {
    factory {
        Share(get<ShareUseCase>())
    }
    factory {
        ReportContentDialog(
            get<PostReportReasonsUseCase>(),
            get<ReportPostUseCase>()
        )
    }

    // A LifecycleOwner and an OnCommentReportListener must both be bound in the graph when this
    // dialog is requested, or resolution fails.
    factory {
        ReportCommentDialog(
            get<LifecycleOwner>(),
            get<ReportCommentDialog.OnCommentReportListener>()
        )
    }

    factory {
        QaReportReasonDialog(
            get<QaReportReasonsUseCase>(),
            get<ReportQuestionUseCase>(),
            get<ReportAnswerUseCase>()
        )
    }
    // QaReportReasonDialog's get for this use case resolves against this definition, and the
    // ReportRepo it needs must be bound elsewhere.
    factory { QaReportReasonsUseCase(get<ReportRepo>()) }
}
