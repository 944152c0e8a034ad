/*
 * Pairs a comment id string with the numeric id of its report reason.
 */
package com.renbevo.vooop.models

data class ReportComment(
    val commentId:String,
    val commentReportId:Int
)
