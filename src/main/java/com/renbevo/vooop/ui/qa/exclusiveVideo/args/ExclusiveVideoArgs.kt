/*
 * Holds the header map and question id for one exclusive video request.
 */
package com.renbevo.vooop.ui.qa.exclusiveVideo.args

data class ExclusiveVideoArgs(
    val userToken: HashMap<String, String>,
    val questionId: String
)
