/*
 * Pairs the userToken map with a question id so one object carries both into a question lookup.
 */
package com.renbevo.vooop.ui.qa.question.args

data class QuestionArgs(
    val userToken: HashMap<String, String>,
    val questionId: String
)
