/*
 * Loads a question by passing its arguments to the question repository and returning the
 * QuestionResponse; run force-unwraps its arguments, so they must be non-null.
 */
package com.renbevo.vooop.ui.qa.question.usecase

import com.renbevo.vooop.ui.qa.question.QuestionResponse
import com.renbevo.vooop.ui.qa.question.args.QuestionArgs
import com.renbevo.vooop.ui.qa.question.repo.QuestionRepo
import com.renbevo.vooop.usecase.UseCase

class QuestionUseCase (private val questionRepo: QuestionRepo) : UseCase<QuestionResponse, QuestionArgs>() {

    override suspend fun run(params: QuestionArgs?): QuestionResponse {
        return questionRepo.question(params!!)
    }
}
