/*
 * Pairs a token map with a ReportAnswer body as one use-case argument.
 */
package com.renbevo.vooop.ui.report.args

import com.renbevo.vooop.models.ReportAnswer

data class ReportAnswerArgs(
    val userToken: HashMap<String, String>,
    val body: ReportAnswer
)
