/*
 * Requests one page of exams for a book item; only AuthValue can be reassigned after construction.
 */
package com.renbevo.vooop.models

data class ExamListRequest(
    val RequestId: String,
    val Username: String,
    val HashMethod: String,
    var AuthValue : String,
    val BookItemId: String,
    val PageNumber: String,
)
