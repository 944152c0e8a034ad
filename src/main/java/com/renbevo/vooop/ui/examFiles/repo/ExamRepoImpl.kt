/*
 * Loads exams by forwarding the ExamArgs fields to LiveBookApi.getExams and mapping the reply into
 * domain Exam objects.
 */
package com.renbevo.vooop.ui.examFiles.repo

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.ui.examFiles.args.ExamArgs
import com.renbevo.vooop.ui.examFiles.model.data.Exam
import com.renbevo.vooop.ui.examFiles.model.mapper.toDomain

class ExamRepoImpl(
    private val api: LiveBookApi
) : ExamRepo {

    /**
     * The user token travels as the request header, while the book, chapter, section, ordering,
     * priority and paging values pass through unchanged. Nothing here catches errors, so any
     * failure from the API call reaches the caller.
     */
    override suspend fun getExams(examArgs: ExamArgs): List<Exam> =
        api.getExams(
            header = examArgs.userToken,
            bookId = examArgs.bookId,
            chapterId = examArgs.chapterId,
            sectionId = examArgs.sectionId,
            orderBy = examArgs.orderBy,
            showPriority = examArgs.showPriority,
            pageNumber = examArgs.pageNumber,
            pageSize = examArgs.pageSize
        ).toDomain()

}
