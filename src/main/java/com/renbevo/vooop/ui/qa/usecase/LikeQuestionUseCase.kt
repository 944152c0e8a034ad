/*
 * Exposes QaRepo.likeQuestion through the shared UseCase base, which calls run with the args.
 */
package com.renbevo.vooop.ui.qa.usecase

import com.renbevo.vooop.models.DefaultResponse
import com.renbevo.vooop.ui.qa.args.LikeQuestionArgs
import com.renbevo.vooop.ui.qa.repo.QaRepo
import com.renbevo.vooop.usecase.UseCase

class LikeQuestionUseCase(private val repo: QaRepo) : UseCase<DefaultResponse, LikeQuestionArgs>() {
    override suspend fun run(params: LikeQuestionArgs?): DefaultResponse {
        // Null params throw NullPointerException here, before the repository is reached.
        return repo.likeQuestion(params!!)
    }
}
