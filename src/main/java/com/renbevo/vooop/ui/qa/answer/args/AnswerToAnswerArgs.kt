/*
 * Bundles the user token map with the answer to post as a reply.
 */
package com.renbevo.vooop.ui.qa.answer.args

import com.renbevo.vooop.ui.qa.answer.AnswerToAnswer

data class AnswerToAnswerArgs(
    val userToken: HashMap<String, String>,
    val answer: AnswerToAnswer
)
