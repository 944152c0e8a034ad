/*
 * Adapts the repository's chapter-id lookup to the UseCase base type, and run delegates straight
 * to the repo.
 */
package com.renbevo.vooop.ui.qa.questionList.usecase

import com.renbevo.vooop.ui.qa.questionList.ChapterIdResponse
import com.renbevo.vooop.ui.qa.questionList.args.ChapterIdArgs
import com.renbevo.vooop.ui.qa.questionList.repo.QuestionListRepo
import com.renbevo.vooop.usecase.UseCase

class ChapterIdByPageNumberUseCase constructor(private val repo: QuestionListRepo) :
    UseCase<ChapterIdResponse, ChapterIdArgs>() {
    override suspend fun run(params: ChapterIdArgs?): ChapterIdResponse {
        // A null params throws NullPointerException before the repository is called.
        return repo.chapterIdByPageNumber(params!!)
    }

}
