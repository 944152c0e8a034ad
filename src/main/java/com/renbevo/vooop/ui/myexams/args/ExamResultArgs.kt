/*
 * Pairs a userToken string map with an exam code in one value.
 */
package com.renbevo.vooop.ui.myexams.args

import java.util.HashMap

data class ExamResultArgs(
  val userToken: HashMap<String, String>,
  val examCode: Int,
)
