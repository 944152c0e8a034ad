/*
 * Starts an exam through LiveBookApi.takeExam and maps the reply to a TakeExam that holds only the
 * exam link.
 */
package com.renbevo.vooop.ui.examFiles.repo.take_exam

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.ui.examFiles.args.TakeExamArgs
import com.renbevo.vooop.ui.examFiles.model.data.take_exam.TakeExam
import com.renbevo.vooop.ui.examFiles.model.mapper.take_exam.toDomain

class TakeExamRepoImpl(
    private val api: LiveBookApi
) : TakeExamRepo {

    /**
     * The token, item id, exam id and callback from TakeExamArgs are forwarded unchanged, and no
     * checks run before the call.
     */
    override suspend fun takeExam(takeExamArgs: TakeExamArgs): TakeExam =
        api.takeExam(
            header = takeExamArgs.userToken,
            itemId = takeExamArgs.itemId,
            examId = takeExamArgs.examId,
            callback = takeExamArgs.callback
        ).toDomain()

}
