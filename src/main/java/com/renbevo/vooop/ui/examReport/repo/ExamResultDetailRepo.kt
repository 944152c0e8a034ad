/*
 * Contract the use case depends on to fetch one exam's result detail, suspending until it is
 * mapped.
 */
package com.renbevo.vooop.ui.examReport.repo

import com.renbevo.vooop.ui.examReport.model.ExamResultDetail

import java.util.HashMap

interface ExamResultDetailRepo {
    suspend fun examResultDetail(
        userToken: HashMap<String, String>,
        examCode: Int,
        callback: String,
    ): ExamResultDetail

}
