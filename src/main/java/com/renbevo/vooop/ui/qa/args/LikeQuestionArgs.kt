/*
 * Pairs a string-to-string userToken map with the LikeQuestion body of one request.
 */
package com.renbevo.vooop.ui.qa.args

import com.renbevo.vooop.models.LikeQuestion

import java.util.HashMap

data class LikeQuestionArgs(
    val userToken: HashMap<String, String>,
    val body: LikeQuestion
)
