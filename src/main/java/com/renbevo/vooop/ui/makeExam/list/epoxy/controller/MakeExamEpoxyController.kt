/*
 * Turns a MakeExamUiState into Epoxy rows. For Data it adds one MakeExamEpoxyModel per chapter of
 * every book, and for Empty it adds a single no-data row. Both click callbacks pass unchanged to
 * each chapter row, so chapter handling stays with whoever builds the controller.
 */
package com.renbevo.vooop.ui.makeExam.list.epoxy.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.renbevo.vooop.ui.examFiles.epoxy.model.NoDataEpoxyModel
import com.renbevo.vooop.ui.makeExam.list.epoxy.MakeExamUiState
import com.renbevo.vooop.ui.makeExam.list.epoxy.model.MakeExamEpoxyModel
import com.renbevo.vooop.ui.makeExam.list.model.dto.MakeExamListDto

class MakeExamEpoxyController(
    private val onGoToPartsClick: (chapter: MakeExamListDto.Result.Chapter) -> Unit,
    private val onWholePartSelectClick: (chapter: MakeExamListDto.Result.Chapter) -> Unit,
) : TypedEpoxyController<MakeExamUiState?>() {

    override fun buildModels(uiState: MakeExamUiState?) {
        // A null state adds no models and leaves the list blank, unlike Empty, which shows a
        // message.
        if (uiState != null) when (uiState) {
            is MakeExamUiState.Data -> {
                // Each row's id joins the chapter's toString with its index inside its own book.
                // The index restarts for every book, so for example two books each have a row
                // ending in index 0, and only the chapter text tells their ids apart.
                uiState.makeExamList.forEach { book ->
                    book.chapters.forEachIndexed { index, chapter ->
                        MakeExamEpoxyModel(
                            makeExamChapter = chapter,
                            onGoToPartsClick = onGoToPartsClick,
                            onWholeSelectClick = onWholePartSelectClick
                        ).id("$chapter$index").addTo(this)
                    }
                }
            }

            MakeExamUiState.Empty -> {
                // A fixed id is enough because this state adds only one model.
                NoDataEpoxyModel(message = "مطلبی یافت نشد").id("Empty").addTo(this)
            }
        }
    }
}
