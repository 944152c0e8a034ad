/*
 * Response envelope for an exam result: step, entry date, answer sheet id, a summary of counts and
 * score, and the answers list. Every field defaults to zero, empty or false.
 */
package com.renbevo.vooop.ui.myexams.model.dto

data class ExamResultDto(
    val statusCode: Int = 0,
    val message: String = "",
    val isError: Boolean = false,
    val result: Result = Result(),
) {

    data class Result(
        val step: Int = 0,
        val entryDate: String = "",
        val answerSheetId: Int = 0,
        val examResult: ExamResult = ExamResult(),
        val answers: List<Answer> = emptyList(),
    ) {

        data class ExamResult(
            val totalCount: Int = 0,
            val correctCount: Int = 0,
            val wrongCount: Int = 0,
            val noAnswerCount: Int = 0,
            val score: Double = 0.0,
        )

        /**
         * Holds the given answer next to the correct answer for the question at this order.
         */
        data class Answer(
            val courseName: String = "",
            val order: Int = 0,
            val answer: Int = 0,
            val correctAnswer: Int = 0,
        )
    }
}
