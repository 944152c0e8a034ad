/*
 * Implements the exam repository by forwarding each call straight to LiveBookApi, unpacking the
 * args object into named API parameters with the user token sent as the header argument. Nothing
 * is cached, mapped or caught here, so API exceptions propagate to the caller.
 */
package com.renbevo.vooop.ui.myexams.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.ui.myexams.args.ExamBookmarkStatusArgs
import com.renbevo.vooop.ui.myexams.args.ExamResultArgs
import com.renbevo.vooop.ui.myexams.args.MyExamsArgs
import com.renbevo.vooop.ui.myexams.model.dto.ExamBookmarkStatusDto
import com.renbevo.vooop.ui.myexams.model.dto.ExamResultDto
import com.renbevo.vooop.ui.myexams.model.dto.MyExamsDto

class MyExamsRepoImpl(
    private val api: LiveBookApi
) : MyExamsRepo {

    override suspend fun getMyExams(myExamsArgs: MyExamsArgs): MyExamsDto {
        // pageNumber becomes the API's page parameter and pageSize passes through, so paging is
        // driven entirely by MyExamsArgs.
        return api.myExams(
            header = myExamsArgs.userToken,
            page = myExamsArgs.pageNumber,
            pageSize = myExamsArgs.pageSize,
        )
    }

    override suspend fun getExamResult(examResultArgs: ExamResultArgs): ExamResultDto {
        return api.getExamResult(
            header = examResultArgs.userToken,
            examCode = examResultArgs.examCode
        )
    }

    override suspend fun getExamBookmarkStatus(examBookmarkArgs: ExamBookmarkStatusArgs): ExamBookmarkStatusDto {
        return api.getExamBookmarkStatus(
            header = examBookmarkArgs.userToken,
            examId = examBookmarkArgs.examId
        )
    }

}
