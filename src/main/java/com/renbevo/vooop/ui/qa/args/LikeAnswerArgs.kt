/*
 * Pairs a string-to-string userToken map with the id of the answer to like.
 */
package com.renbevo.vooop.ui.qa.args

import java.util.HashMap

data class LikeAnswerArgs(
    val userToken: HashMap<String, String>,
    val answerId: String
)
