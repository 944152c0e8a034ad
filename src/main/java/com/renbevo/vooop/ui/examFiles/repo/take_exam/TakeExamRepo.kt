/*
 * Declares the suspend contract for taking an exam, which yields a TakeExam built from the reply.
 */
package com.renbevo.vooop.ui.examFiles.repo.take_exam

import com.renbevo.vooop.ui.examFiles.args.TakeExamArgs
import com.renbevo.vooop.ui.examFiles.model.data.take_exam.TakeExam

interface TakeExamRepo {

    suspend fun takeExam(
        takeExamArgs: TakeExamArgs
    ): TakeExam

}
