/*
 * Implements ExamHardnessRepo by passing each argument, in the same order, to
 * LiveBookApi.getQuestionCount and returning its result unchanged.
 */
package com.renbevo.vooop.ui.makeExam.hardness.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.ui.makeExam.hardness.model.QuestionCountDto
import java.util.HashMap

class ExamHardnessRepoImpl(private val api: LiveBookApi) : ExamHardnessRepo {
	override suspend fun getQuestionCount(
		userToken: HashMap<String, String>,
		courseId: Int,
		gradeId: Int,
		chapterIds: String,
		subjectIds: String,
		considerUsedQuestion: Boolean
	): QuestionCountDto {
		// Exceptions thrown by the API call propagate to the caller as they are.
		return api.getQuestionCount(
			userToken,
			courseId,
			gradeId,
			chapterIds,
			subjectIds,
			considerUsedQuestion
		)
	}
}
