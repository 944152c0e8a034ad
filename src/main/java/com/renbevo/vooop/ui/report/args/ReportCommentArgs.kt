/*
 * Pairs a token map with a ReportComment body. ReportViewModel builds one for each report.
 */
package com.renbevo.vooop.ui.report.args

import com.renbevo.vooop.models.ReportComment

data class ReportCommentArgs(
    val userToken: HashMap<String, String>,
    val body: ReportComment
)
