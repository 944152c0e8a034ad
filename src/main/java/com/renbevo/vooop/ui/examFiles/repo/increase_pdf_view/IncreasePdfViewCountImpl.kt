/*
 * Reports a PDF exam view through LiveBookApi.increasePdfExamViewCount, using the user token as
 * the header and the exam id from the args.
 */
package com.renbevo.vooop.ui.examFiles.repo.increase_pdf_view

import com.renbevo.vooop.api.LiveBookApi
import com.renbevo.vooop.ui.examFiles.args.increase_pdf_view_count.IncreasePdfViewCountArgs
import com.renbevo.vooop.ui.examFiles.model.dto.increase_pdf_view_count.IncreasePdfViewCountDto

class IncreasePdfViewCountImpl(
    private val api: LiveBookApi
) : IncreasePdfViewCount {
    /**
     * The DTO is returned unmapped, so callers work with the transport type directly.
     */
    override suspend fun increasePdfViewCount(params: IncreasePdfViewCountArgs): IncreasePdfViewCountDto = api.increasePdfExamViewCount(
        header = params.userToken,
        examId = params.examId
    )

}
