/*
 * Runs the question-count query as a UseCase: run unpacks QuestionCountArgs and passes its fields
 * to ExamHardnessRepo.getQuestionCount.
 */
package com.renbevo.vooop.ui.makeExam.hardness.usecase

import com.renbevo.vooop.ui.makeExam.hardness.args.QuestionCountArgs
import com.renbevo.vooop.ui.makeExam.hardness.model.QuestionCountDto
import com.renbevo.vooop.ui.makeExam.hardness.repo.ExamHardnessRepo
import com.renbevo.vooop.usecase.UseCase

class QuestionCountUseCase(private val repo: ExamHardnessRepo) :
	UseCase<QuestionCountDto, QuestionCountArgs>() {
	/**
	 * params must be non-null, because a null argument makes the !! below throw
	 * NullPointerException.
	 */
	override suspend fun run(params: QuestionCountArgs?): QuestionCountDto {
		return repo.getQuestionCount(
			params!!.userToken,
			params.courseId,
			params.gradeId,
			params.chapterIds,
			params.subjectIds,
			params.considerUsedQuestion
		)
	}
}
