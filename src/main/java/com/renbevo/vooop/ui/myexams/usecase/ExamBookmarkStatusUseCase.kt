/*
 * Wraps the repository's bookmark-status lookup as a UseCaseP, so callers run it through that base
 * class.
 */
package com.renbevo.vooop.ui.myexams.usecase

import com.renbevo.vooop.ui.myexams.args.ExamBookmarkStatusArgs
import com.renbevo.vooop.ui.myexams.model.dto.ExamBookmarkStatusDto
import com.renbevo.vooop.ui.myexams.repo.MyExamsRepo
import com.renbevo.vooop.usecase.UseCaseP

class ExamBookmarkStatusUseCase(
    private val myExamsRepo: MyExamsRepo
) : UseCaseP<ExamBookmarkStatusDto, ExamBookmarkStatusArgs>() {

    override suspend fun run(params: ExamBookmarkStatusArgs?): ExamBookmarkStatusDto {
        // Params must be non-null, because !! throws NullPointerException before the repository is
        // called.
        return myExamsRepo.getExamBookmarkStatus(params!!)
    }

}
