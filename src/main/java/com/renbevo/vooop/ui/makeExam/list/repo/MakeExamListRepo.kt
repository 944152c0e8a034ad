/*
 * Contract for fetching, as a suspending call, the make-exam book list for given arguments.
 */
package com.renbevo.vooop.ui.makeExam.list.repo

import com.renbevo.vooop.ui.makeExam.list.args.MakeExamListArgs
import com.renbevo.vooop.ui.makeExam.list.model.dto.MakeExamListDto

interface MakeExamListRepo {
    suspend fun getMakeExamList(makeExamListArgs: MakeExamListArgs): MakeExamListDto
}
