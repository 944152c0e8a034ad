/*
 * Declares the suspend contract for loading a list of exams described by an ExamArgs value.
 */
package com.renbevo.vooop.ui.examFiles.repo

import com.renbevo.vooop.ui.examFiles.args.ExamArgs
import com.renbevo.vooop.ui.examFiles.model.data.Exam

interface ExamRepo {

    suspend fun getExams(
        examArgs: ExamArgs,
    ): List<Exam>

}
