/*
 * Pairs the userToken map with an AddAnswer body so one object carries both into an addAnswer
 * call.
 */
package com.renbevo.vooop.ui.qa.question.args

import com.renbevo.vooop.ui.qa.question.uploadAnswer.AddAnswer

data class AddAnswerArgs(
    val userToken: HashMap<String, String>,
    val body: AddAnswer
)
