/*
 * Implements the repository contract with the LiveBookApi client. It forwards the token map, exam
 * code and callback string unchanged, then maps the returned DTO into ExamResultDetail, with no
 * catching, so API failures propagate.
 */
package com.renbevo.vooop.ui.examReport.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.ui.examReport.model.ExamResultDetail
import com.renbevo.vooop.ui.examReport.model.toExamResultDetail

import java.util.HashMap

class ExamResultRepoImpl(
    private val api: LiveBookApi
) : ExamResultDetailRepo {
    override suspend fun examResultDetail(
        userToken: HashMap<String, String>,
        examCode: Int,
        callback: String
    ): ExamResultDetail = api.getExamResultDetail(userToken, examCode, callback).toExamResultDetail()

}
