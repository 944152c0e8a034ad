/*
 * Pairs a string-to-string token map with a MakeExamListBody so both pass as one value.
 */
package com.renbevo.vooop.ui.makeExam.list.args

import com.renbevo.vooop.ui.makeExam.list.model.body.MakeExamListBody

data class MakeExamListArgs(
    val userToken: HashMap<String, String>,
    val makeExamListBody: MakeExamListBody
)
