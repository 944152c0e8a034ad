/*
 * Implements QuestionRepo by unpacking each args object and passing its fields straight to
 * LiveBookApi, returning the API result as is. Nothing is cached, mapped or caught here, so any
 * exception thrown by the API call reaches the caller.
 */
package com.renbevo.vooop.ui.qa.question.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.models.DefaultResponse
import com.renbevo.vooop.ui.qa.question.QuestionResponse
import com.renbevo.vooop.ui.qa.question.args.AddAnswerArgs
import com.renbevo.vooop.ui.qa.question.args.QuestionArgs

class QuestionRepoImpl(private val api: LiveBookApi) : QuestionRepo {
    override suspend fun question(questionArgs: QuestionArgs): QuestionResponse {
        return api.getQuestion(questionArgs.userToken,questionArgs.questionId)
    }

    override suspend fun addAnswer(addAnswerArgs: AddAnswerArgs): DefaultResponse {
        return api.addAnswer(addAnswerArgs.userToken, addAnswerArgs.body)
    }
}
