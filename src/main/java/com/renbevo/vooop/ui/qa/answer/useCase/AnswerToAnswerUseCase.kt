/*
 * Forwards a reply-to-an-answer request to AnswerRepo through the shared UseCase type and returns
 * the repository's DefaultResponse unchanged.
 */
package com.renbevo.vooop.ui.qa.answer.useCase

import com.renbevo.vooop.models.DefaultResponse
import com.renbevo.vooop.ui.qa.answer.args.AnswerToAnswerArgs
import com.renbevo.vooop.ui.qa.answer.repo.AnswerRepo
import com.renbevo.vooop.usecase.UseCase

class AnswerToAnswerUseCase(
    private val repo: AnswerRepo
) : UseCase<DefaultResponse, AnswerToAnswerArgs>(){

    override suspend fun run(params: AnswerToAnswerArgs?): DefaultResponse {
        // A null params throws NullPointerException here, before the repository is reached.
        return repo.answerToAnswer(params!!)
    }
}
