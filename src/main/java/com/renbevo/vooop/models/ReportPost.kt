/*
 * Pairs an integer post id with a report reason id; both property names start in uppercase.
 */
package com.renbevo.vooop.models

data class ReportPost(
    val PostId:Int,
    val PostReportId:Int
)
