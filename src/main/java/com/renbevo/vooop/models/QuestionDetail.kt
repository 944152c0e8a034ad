/*
 * Holds one question with its answer, answer details, file URL and a list of options.
 */
package com.renbevo.vooop.models

import java.util.ArrayList

data class QuestionDetail(
    val QuestionId: String,
    val QuestionType: String,
    val QuestionTitle: String,
    val Answer: String,
    val AnswerDetails: String,
    val QuestionOptions: ArrayList<AnswerDetails>,
    val QuestionFileUrl: String
)
