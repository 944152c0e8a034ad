/*
 * Runs an answer submission through the question repository as a use case and returns the
 * repository's default response; it requires non-null arguments.
 */
package com.renbevo.vooop.ui.qa.question.usecase

import com.renbevo.vooop.models.DefaultResponse
import com.renbevo.vooop.ui.qa.question.args.AddAnswerArgs
import com.renbevo.vooop.ui.qa.question.repo.QuestionRepo
import com.renbevo.vooop.usecase.UseCase

class AddAnswerUseCase(private val answerRepo: QuestionRepo) : UseCase<DefaultResponse, AddAnswerArgs>() {

    override suspend fun run(params: AddAnswerArgs?): DefaultResponse {
        return answerRepo.addAnswer(params!!)
    }
}
