/*
 * Pairs a userToken string map with an exam id in one value.
 */
package com.renbevo.vooop.ui.myexams.args

import java.util.HashMap

data class ExamBookmarkStatusArgs(
  val userToken: HashMap<String, String>,
  val examId: Int,
)
