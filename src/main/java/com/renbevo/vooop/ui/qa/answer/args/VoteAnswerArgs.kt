/*
 * Bundles the user token map with the id of the answer to vote on.
 */
package com.renbevo.vooop.ui.qa.answer.args

data class VoteAnswerArgs(
    val userToken: HashMap<String, String>,
    val answerId: String
)
