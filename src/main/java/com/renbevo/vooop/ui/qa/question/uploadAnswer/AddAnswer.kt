/*
 * Holds an answer's title, file addresses and target question id; the list and its entries may be
 * null.
 */
package com.renbevo.vooop.ui.qa.question.uploadAnswer

data class AddAnswer(
    val title: String,

    val fileAddresses: List<String?>?,

    val questionId: String
)
