/*
 * Response with a result code and message, plus one exam's title, description and a non-null
 * question list.
 */
package com.renbevo.vooop.models

data class GetExamQuestionListResponse(
    val ResultCode: Int,
    val ResultMessage: String,
    val ExamId: Int,
    val ExamTitle: String,
    val ExamDescription: String,
    val QuestionList: ArrayList<QuestionDetail>

)
