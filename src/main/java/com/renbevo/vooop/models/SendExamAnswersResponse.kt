/*
 * Exam grading reply with a score string and question, correct and wrong counts.
 */
package com.renbevo.vooop.models

data class SendExamAnswersResponse(
    val ResultCode: Int,
    val ResultMessage: String,
    val UserScore: String,
    val TotalQuestions: Int,
    val CorrectCount: Int,
    val WrongCount: Int
)
