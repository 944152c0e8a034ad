/*
 * Pairs an answer id string with the numeric id of the reason it is reported for.
 */
package com.renbevo.vooop.models

data class ReportAnswer(
    val answerId:String,
    val reportReasonId:Int
)
