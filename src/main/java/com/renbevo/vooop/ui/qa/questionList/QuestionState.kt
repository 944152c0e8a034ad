/*
 * Lists the states of loading a single question: idle Nothing, pending Loading, then Error
 * carrying a Throwable or Question carrying the result.
 */
package com.renbevo.vooop.ui.qa.questionList

import com.renbevo.vooop.ui.qa.question.QuestionResponse

sealed class QuestionState {

    data object Nothing : QuestionState()
    data object Loading : QuestionState()
    data class Error(val error: Throwable) : QuestionState()
    data class Question(val question: QuestionResponse.Result) : QuestionState()
}
