/*
 * Implements the repository by forwarding each request to LiveBookApi, so argument objects from
 * the use cases become direct API calls.
 */
package com.renbevo.vooop.ui.qa.questionList.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.ui.qa.questionList.ChapterIdResponse
import com.renbevo.vooop.ui.qa.questionList.QuestionListResponse
import com.renbevo.vooop.ui.qa.questionList.args.ChapterIdArgs
import com.renbevo.vooop.ui.qa.questionList.args.QuestionListArgs

class QuestionListRepoImpl(private val api: LiveBookApi) : QuestionListRepo {
    override suspend fun questionList(questionListArgs: QuestionListArgs): QuestionListResponse {
        // Maps each QuestionListArgs field to the matching named parameter, and userToken becomes
        // the request header map; anything the API throws reaches the caller.
        return api.getQuestions(
            page = questionListArgs.page,
            isBookQuestion = questionListArgs.isBookQuestion,
            bookId = questionListArgs.bookId,
            sectionId = questionListArgs.sectionId,
            chapterId = questionListArgs.chapterId,
            sortQuestion = questionListArgs.sortQuestion,
            header = questionListArgs.userToken,
            tags = questionListArgs.tags

        )
    }

    override suspend fun chapterIdByPageNumber(chapterIdArgs: ChapterIdArgs): ChapterIdResponse {
        // Unpacks ChapterIdArgs into two positional arguments, bookId first and then pageNumber.
        return api.chapterIdByPageNumber(chapterIdArgs.bookId, chapterIdArgs.pageNumber)
    }
}
