/*
 * Declares the suspending reads the exam screens use: a paged exam list, one exam's result and its
 * bookmark status, each taking an args object and returning a DTO.
 */
package com.renbevo.vooop.ui.myexams.repo

import com.renbevo.vooop.ui.myexams.args.ExamBookmarkStatusArgs
import com.renbevo.vooop.ui.myexams.args.ExamResultArgs
import com.renbevo.vooop.ui.myexams.args.MyExamsArgs
import com.renbevo.vooop.ui.myexams.model.dto.ExamBookmarkStatusDto
import com.renbevo.vooop.ui.myexams.model.dto.ExamResultDto
import com.renbevo.vooop.ui.myexams.model.dto.MyExamsDto

interface MyExamsRepo {

    suspend fun getMyExams(myExamsArgs: MyExamsArgs): MyExamsDto

    suspend fun getExamResult(examResultArgs: ExamResultArgs): ExamResultDto

    suspend fun getExamBookmarkStatus(examBookmarkArgs: ExamBookmarkStatusArgs): ExamBookmarkStatusDto

}
