/*
 * Immutable bundle of a user token map plus three required string identifiers.
 */
package com.renbevo.vooop.ui.examFiles.args

import java.util.HashMap

data class TakeExamArgs(
    val userToken: HashMap<String, String>,
    val itemId: String,
    val examId: String,
    val callback: String
)
