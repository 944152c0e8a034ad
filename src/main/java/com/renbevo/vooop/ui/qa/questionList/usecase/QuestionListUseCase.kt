/*
 * Adapts the repository's question-list fetch to the UseCase base type, and run hands its
 * arguments straight to the repo.
 */
package com.renbevo.vooop.ui.qa.questionList.usecase

import com.renbevo.vooop.ui.qa.questionList.QuestionListResponse
import com.renbevo.vooop.ui.qa.questionList.args.QuestionListArgs
import com.renbevo.vooop.ui.qa.questionList.repo.QuestionListRepo
import com.renbevo.vooop.usecase.UseCase

class QuestionListUseCase constructor(private val repo: QuestionListRepo) :
    UseCase<QuestionListResponse, QuestionListArgs>() {
    override suspend fun run(params: QuestionListArgs?): QuestionListResponse {
        // A null params throws NullPointerException here, and non-null args pass through
        // unchanged.
        return repo.questionList(params!!)
    }

}
