/*
 * Pairs a token map with an integer qaType as one use-case argument.
 */
package com.renbevo.vooop.ui.report.args

data class QaReportReasonArgs(
    val userToken: HashMap<String, String>,
    val qaType: Int
)
