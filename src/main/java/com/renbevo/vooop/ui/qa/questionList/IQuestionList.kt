/*
 * Callback contract for reacting when a question in a list is clicked.
 */
package com.renbevo.vooop.ui.qa.questionList

interface IQuestionList {
    fun onQuestionClick(question : QuestionListResponse.Result.Question)
}
