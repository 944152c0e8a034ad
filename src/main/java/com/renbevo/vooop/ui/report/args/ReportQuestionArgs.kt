/*
 * Pairs a token map with a ReportQuestion body as one use-case argument.
 */
package com.renbevo.vooop.ui.report.args

import com.renbevo.vooop.models.ReportQuestion

data class ReportQuestionArgs(
    val userToken: HashMap<String, String>,
    val body: ReportQuestion
)
