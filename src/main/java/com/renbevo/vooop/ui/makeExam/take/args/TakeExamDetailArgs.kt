/*
 * Pairs a string-to-string token map with a MakeExamBody so both travel as one value.
 */
package com.renbevo.vooop.ui.makeExam.take.args

import com.renbevo.vooop.ui.makeExam.take.model.body.MakeExamBody

import java.util.HashMap

data class TakeExamDetailArgs(
    val userToken: HashMap<String, String>,
    val makeExamBody: MakeExamBody
)
