/*
 * Bundles the six inputs that QuestionCountUseCase passes unchanged to the repository query.
 */
package com.renbevo.vooop.ui.makeExam.hardness.args

import java.util.HashMap

data class QuestionCountArgs(
	val userToken: HashMap<String, String>,
	val courseId: Int,
	val gradeId: Int,
	val chapterIds: String,
	val subjectIds: String,
	val considerUsedQuestion: Boolean
)
