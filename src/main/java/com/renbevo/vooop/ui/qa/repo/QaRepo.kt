/*
 * Declares the suspend calls that register a like on a question or an answer, each returning the
 * server's DefaultResponse.
 */
package com.renbevo.vooop.ui.qa.repo

import com.renbevo.vooop.models.DefaultResponse
import com.renbevo.vooop.ui.qa.args.LikeAnswerArgs
import com.renbevo.vooop.ui.qa.args.LikeQuestionArgs

interface QaRepo {
    suspend fun likeQuestion(likeQuestionArgs: LikeQuestionArgs): DefaultResponse
    suspend fun likeAnswer(likeAnswerArgs: LikeAnswerArgs): DefaultResponse
}
