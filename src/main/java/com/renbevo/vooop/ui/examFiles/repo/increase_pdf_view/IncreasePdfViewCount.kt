/*
 * Declares the suspend contract for reporting a PDF exam view, returning the raw
 * IncreasePdfViewCountDto rather than a domain model.
 */
package com.renbevo.vooop.ui.examFiles.repo.increase_pdf_view

import com.renbevo.vooop.ui.examFiles.args.increase_pdf_view_count.IncreasePdfViewCountArgs
import com.renbevo.vooop.ui.examFiles.model.dto.increase_pdf_view_count.IncreasePdfViewCountDto

interface IncreasePdfViewCount {
    suspend fun increasePdfViewCount(
        params: IncreasePdfViewCountArgs
    ): IncreasePdfViewCountDto
}
