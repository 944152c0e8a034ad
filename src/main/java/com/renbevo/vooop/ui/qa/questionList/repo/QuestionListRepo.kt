/*
 * Declares the data-source contract that the question-list use cases call for question pages and
 * chapter-id lookups.
 */
package com.renbevo.vooop.ui.qa.questionList.repo

import com.renbevo.vooop.ui.qa.questionList.ChapterIdResponse
import com.renbevo.vooop.ui.qa.questionList.QuestionListResponse
import com.renbevo.vooop.ui.qa.questionList.args.ChapterIdArgs
import com.renbevo.vooop.ui.qa.questionList.args.QuestionListArgs

interface QuestionListRepo {
    /**
     * Both calls suspend, so they must run from a coroutine.
     */
    suspend fun questionList(questionListArgs: QuestionListArgs): QuestionListResponse
    suspend fun chapterIdByPageNumber(chapterIdArgs: ChapterIdArgs): ChapterIdResponse
}
