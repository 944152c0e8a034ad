/*
 * Declares suspend calls for fetching the child answers of an answer, voting on an answer and
 * posting a reply, each taking one args object.
 */
package com.renbevo.vooop.ui.qa.answer.repo

import com.renbevo.vooop.models.DefaultResponse
import com.renbevo.vooop.ui.qa.answer.AnswersOfAnswer
import com.renbevo.vooop.ui.qa.answer.args.AnswerToAnswerArgs
import com.renbevo.vooop.ui.qa.answer.args.AnswersOfAnswerArgs
import com.renbevo.vooop.ui.qa.answer.args.VoteAnswerArgs

interface AnswerRepo {
    suspend fun answersOfAnswer(args: AnswersOfAnswerArgs): AnswersOfAnswer
    suspend fun voteAnswer(args: VoteAnswerArgs): DefaultResponse
    suspend fun answerToAnswer(args: AnswerToAnswerArgs): DefaultResponse
}
