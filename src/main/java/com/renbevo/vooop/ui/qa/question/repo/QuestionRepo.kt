/*
 * Declares two suspending calls, loading a question and posting an answer, each taking one args
 * object that bundles userToken with its payload.
 */
package com.renbevo.vooop.ui.qa.question.repo

import com.renbevo.vooop.models.DefaultResponse
import com.renbevo.vooop.ui.qa.question.QuestionResponse
import com.renbevo.vooop.ui.qa.question.args.AddAnswerArgs
import com.renbevo.vooop.ui.qa.question.args.QuestionArgs

interface QuestionRepo {
    suspend fun question(questionArgs: QuestionArgs): QuestionResponse
    suspend fun addAnswer(addAnswerArgs: AddAnswerArgs) : DefaultResponse
}
