/*
 * Request for one exam's questions; only AuthValue is var, so it can be set after the object is
 * built.
 */
package com.renbevo.vooop.models

data class GetExamQuestionListRequest(
    val RequestId: String,
    val Username: String,
    val HashMethod: String,
    var AuthValue: String,
    val ExamId: Int

)
