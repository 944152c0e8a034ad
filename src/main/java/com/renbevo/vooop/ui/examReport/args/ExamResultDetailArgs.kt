/*
 * Groups a user token map, an exam code and a callback string.
 */
package com.renbevo.vooop.ui.examReport.args

import java.util.HashMap

data class ExamResultDetailArgs(
    val userToken: HashMap<String, String>,
    val examCode: Int,
    val callback: String
)
