/*
 * Sends a vote on an answer by passing VoteAnswerArgs to AnswerRepo and returning its
 * DefaultResponse unchanged, through the shared UseCase type.
 */
package com.renbevo.vooop.ui.qa.answer.useCase

import com.renbevo.vooop.models.DefaultResponse
import com.renbevo.vooop.ui.qa.answer.args.VoteAnswerArgs
import com.renbevo.vooop.ui.qa.answer.repo.AnswerRepo
import com.renbevo.vooop.usecase.UseCase

class VoteAnswerUseCase(
    private val repo: AnswerRepo
) : UseCase<DefaultResponse, VoteAnswerArgs>() {

    override suspend fun run(params:  VoteAnswerArgs?): DefaultResponse {
        // A null params throws NullPointerException before voteAnswer is called.
        return repo.voteAnswer(params!!)
    }

}
