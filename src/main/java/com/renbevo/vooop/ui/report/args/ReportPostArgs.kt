/*
 * Pairs a token map with a ReportPost body as one use-case argument.
 */
package com.renbevo.vooop.ui.report.args

import com.renbevo.vooop.models.ReportPost

data class ReportPostArgs(
    val userToken: HashMap<String, String>,
    val body: ReportPost
)
