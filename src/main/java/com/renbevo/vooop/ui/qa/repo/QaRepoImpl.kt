/*
 * Implements QaRepo by forwarding each like to LiveBookApi, splitting the args object into the
 * user token and the request payload.
 */
package com.renbevo.vooop.ui.qa.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.models.DefaultResponse
import com.renbevo.vooop.ui.qa.args.LikeAnswerArgs
import com.renbevo.vooop.ui.qa.args.LikeQuestionArgs

class QaRepoImpl(private val api: LiveBookApi) : QaRepo {
    override suspend fun likeQuestion(likeQuestionArgs: LikeQuestionArgs): DefaultResponse {
        return api.likeQuestion(likeQuestionArgs.userToken, likeQuestionArgs.body)
    }

    override suspend fun likeAnswer(likeAnswerArgs: LikeAnswerArgs): DefaultResponse {
        // An answer like sends only the answer id with the token, while a question like sends the
        // whole body object.
        return api.likeAnswer(likeAnswerArgs.userToken, likeAnswerArgs.answerId)
    }
}
