/*
 * Asks the view-count collaborator to record a PDF view and returns its DTO result as is.
 */
package com.renbevo.vooop.ui.examFiles.usecase.increase_pdf_view_count

import com.renbevo.vooop.ui.examFiles.args.increase_pdf_view_count.IncreasePdfViewCountArgs
import com.renbevo.vooop.ui.examFiles.model.dto.increase_pdf_view_count.IncreasePdfViewCountDto
import com.renbevo.vooop.ui.examFiles.repo.increase_pdf_view.IncreasePdfViewCount
import com.renbevo.vooop.usecase.UseCase

class IncreasePdfViewCountUseCase(
    private val increasePdfViewCount: IncreasePdfViewCount,
) : UseCase<IncreasePdfViewCountDto, IncreasePdfViewCountArgs>() {

    /**
     * The params must be non-null: the !! throws NullPointerException for null, so the
     * collaborator is never called without arguments.
     */
    override suspend fun run(params: IncreasePdfViewCountArgs?): IncreasePdfViewCountDto {
        return increasePdfViewCount.increasePdfViewCount(params!!)
    }
}
