/*
 * Bundles the user token map with the answer id whose child answers are fetched.
 */
package com.renbevo.vooop.ui.qa.answer.args

data class AnswersOfAnswerArgs(
    val userToken: HashMap<String, String>,
    val parentAnswerId: String
)
