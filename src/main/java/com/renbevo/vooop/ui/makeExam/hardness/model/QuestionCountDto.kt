/*
 * Holds a status, a message, an error flag and question counts by difficulty.
 */
package com.renbevo.vooop.ui.makeExam.hardness.model

data class QuestionCountDto(
	val statusCode: Int = 0,
	val message: String = "",
	val isError: Boolean = false,
	val result: Result = Result()
) {
	/**
	 * Every count defaults to zero.
	 */
	data class Result(
		val totalCount: Int = 0,
		val easyCount: Int = 0,
		val mediumCount: Int = 0,
		val hardCount: Int = 0,
		val veryHardCount: Int = 0
	)
}
