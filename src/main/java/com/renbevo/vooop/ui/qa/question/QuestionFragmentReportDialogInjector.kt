/*
 * Resolves a QaReportReasonDialog from the Koin scope of the given component, passing the
 * qualifier and optional parameters through. Each invoke does a new lookup, so how the scope
 * defines the dialog decides whether a call returns a new or a shared instance.
 */
package com.renbevo.vooop.ui.qa.question

import android.content.ComponentCallbacks
import com.renbevo.vooop.ui.report.QaReportReasonDialog
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class QuestionFragmentReportDialogInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<QaReportReasonDialog> {

    override operator fun invoke(): QaReportReasonDialog = callbacks.getKoinScope().get(qualifier, parameters)
}
