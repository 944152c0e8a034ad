/*
 * Pairs a question id string with the integer id of a report reason.
 */
package com.renbevo.vooop.models

data class ReportQuestion(
    val questionId: String,
    val reportReasonId: Int
)
