/*
 * Models an exam-result response as nested immutable data classes: a status envelope wraps a list
 * of per-participant results, and each result holds an overall transcript, a per-course breakdown
 * and per-question answers. Every property has a default, so each class can be built with no
 * arguments, and absent values read as zero, false or empty.
 */
package com.renbevo.vooop.ui.myexams.model.dto

/**
 * The result list defaults to empty, so readers must handle no results.
 */
data class ExamResultDto2(
    val statusCode: Int = 0,
    val message: String = "",
    val isError: Boolean = false,
    val result: List<Result> = listOf()
) {
    data class Result(
        val name: String = "",
        val family: String = "",
        val examTitle: String = "",
        val fatherName: String = "",
        val grade: String = "",
        val runDate: String = "",
        val totalParticipation: Int = 0,
        val transcript: Transcript = Transcript(),
        val details: List<Detail> = listOf(),
        val answers: List<Answer> = listOf()
    ) {
        /**
         * Balance and rankInClass values are Strings while scores are Doubles, so each kind is
         * formatted separately.
         */
        data class Transcript(
            val correct: Int = 0,
            val wrong: Int = 0,
            val noAnswer: Int = 0,
            val balance: String = "",
            val bestBalance: String = "",
            val balanceAvg: String = "",
            val score: Double = 0.0,
            val bestScore: Double = 0.0,
            val scoreAvg: Double = 0.0,
            val rank: Int = 0,
            val totalCount: Int = 0,
            val correctAvg: Double = 0.0,
            val wrongAvg: Double = 0.0,
            val noAnswerAvg: Double = 0.0,
            val rankInClass: String = ""
        )

        data class Detail(
            val course: String = "",
            val totalCount: Int = 0,
            val correct: Int = 0,
            val wrong: Int = 0,
            val noAnswer: Int = 0,
            val score: Double = 0.0,
            val bestScore: String = "",
            val rank: Int = 0,
            val balance: String = "",
            val bestBalance: String = "",
            val scoreAvg: String = "",
            val balanceAvg: String = ""
        )

        /**
         * Comparing answer with correctAnswer marks one question, with order giving its position.
         */
        data class Answer(
            val order: Int = 0,
            val answer: Int = 0,
            val correctAnswer: Int = 0
        )
    }
}
