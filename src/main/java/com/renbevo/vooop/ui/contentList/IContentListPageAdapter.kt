/*
 * Click callbacks a content list adapter sends up: either a post with its content type and exam
 * flag, or a question.
 */
package com.renbevo.vooop.ui.contentList

import com.renbevo.vooop.models.BookmarkContentType
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.ui.qa.questionList.QuestionListResponse

interface IContentListPageAdapter {
    fun onContentClick(post: Post, contentType: BookmarkContentType, isExam: Boolean)
    fun onQuestionClick(question: QuestionListResponse.Result.Question)
}
