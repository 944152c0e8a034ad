/*
 * Declares one suspending call that turns created-exam arguments into a created-exams result
 * object.
 */
package com.renbevo.vooop.ui.createdExam.repo

import com.renbevo.vooop.ui.createdExam.args.CreatedExamsArgs
import com.renbevo.vooop.ui.createdExam.model.CreatedExamsDto

interface CreatedExamsRepo {
    suspend fun getCreatedExams(createdExamsArgs: CreatedExamsArgs): CreatedExamsDto
}
