/*
 * Pairs a result code and message with a list of ExamDetail entries.
 */
package com.renbevo.vooop.models

import java.util.ArrayList

data class ExamListResponse(
    val ResultCode: Int,
    val ResultMessage: String,
    val ExamList: ArrayList<ExamDetail>
)
