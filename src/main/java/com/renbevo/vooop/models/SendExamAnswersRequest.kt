/*
 * Exam answer submission; the TreeMap keeps Result entries sorted by key, and AuthValue can be
 * reassigned.
 */
package com.renbevo.vooop.models

import java.util.TreeMap

data class SendExamAnswersRequest(
    val RequestId: String,
    val Username: String,
    val HashMethod: String,
    var AuthValue: String,
    val ExamId: Int,
    val Result: TreeMap<String, String>
)
