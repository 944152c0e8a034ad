/*
 * Implements the answer repository by unpacking each args object and passing its fields to the
 * matching LiveBookApi call, returning that call's result unchanged. Nothing here caches, maps or
 * catches errors, so exceptions from the API reach the caller.
 */
package com.renbevo.vooop.ui.qa.answer.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.models.DefaultResponse
import com.renbevo.vooop.ui.qa.answer.AnswersOfAnswer
import com.renbevo.vooop.ui.qa.answer.args.AnswerToAnswerArgs
import com.renbevo.vooop.ui.qa.answer.args.AnswersOfAnswerArgs
import com.renbevo.vooop.ui.qa.answer.args.VoteAnswerArgs

class AnswerRepoImpl(private val api: LiveBookApi) : AnswerRepo {

    override suspend fun answersOfAnswer(args: AnswersOfAnswerArgs): AnswersOfAnswer = api.answersOfAnswer(args.userToken, args.parentAnswerId)

    override suspend fun voteAnswer(args: VoteAnswerArgs): DefaultResponse =
        api.voteAnswer(args.userToken, args.answerId)

    override suspend fun answerToAnswer(args: AnswerToAnswerArgs): DefaultResponse = api.answerToAnswer(args.userToken, args.answer)

}
