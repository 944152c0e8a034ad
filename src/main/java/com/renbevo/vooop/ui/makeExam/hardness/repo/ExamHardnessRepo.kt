/*
 * Declares a suspending query for question counts by difficulty, filtered by course, grade,
 * chapter ids, subject ids and the used-question flag.
 */
package com.renbevo.vooop.ui.makeExam.hardness.repo

import com.renbevo.vooop.ui.makeExam.hardness.model.QuestionCountDto
import java.util.HashMap

interface ExamHardnessRepo {
	suspend fun getQuestionCount(
		userToken: HashMap<String, String>,
		courseId: Int,
		gradeId: Int,
		chapterIds: String,
		subjectIds: String,
		considerUsedQuestion: Boolean
	): QuestionCountDto
}
