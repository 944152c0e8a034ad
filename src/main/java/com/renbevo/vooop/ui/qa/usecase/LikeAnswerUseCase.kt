/*
 * Exposes QaRepo.likeAnswer through the shared UseCase base, which calls run with the args.
 */
package com.renbevo.vooop.ui.qa.usecase

import com.renbevo.vooop.models.DefaultResponse
import com.renbevo.vooop.ui.qa.args.LikeAnswerArgs
import com.renbevo.vooop.ui.qa.repo.QaRepo
import com.renbevo.vooop.usecase.UseCase

class LikeAnswerUseCase(private val repo: QaRepo) : UseCase<DefaultResponse, LikeAnswerArgs>() {
    override suspend fun run(params: LikeAnswerArgs?): DefaultResponse {
        // Null params throw NullPointerException here, before the repository is reached.
        return repo.likeAnswer(params!!)
    }
}
