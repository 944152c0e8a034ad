/*
 * Fetches the answers attached to an answer by passing the arguments straight to AnswerRepo,
 * exposing that call through the shared UseCase type.
 */
package com.renbevo.vooop.ui.qa.answer.useCase

import com.renbevo.vooop.ui.qa.answer.AnswersOfAnswer
import com.renbevo.vooop.ui.qa.answer.args.AnswersOfAnswerArgs
import com.renbevo.vooop.ui.qa.answer.repo.AnswerRepo
import com.renbevo.vooop.usecase.UseCase

class AnswersOfAnswerUseCase(
    private val answerRepo: AnswerRepo
) : UseCase<AnswersOfAnswer, AnswersOfAnswerArgs>() {

    override suspend fun run(params: AnswersOfAnswerArgs?): AnswersOfAnswer {
        // params must be non-null, since the !! throws NullPointerException before answersOfAnswer
        // runs.
        return answerRepo.answersOfAnswer(params!!)
    }

}
