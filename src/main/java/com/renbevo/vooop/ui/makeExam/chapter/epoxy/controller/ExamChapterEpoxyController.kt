/*
 * Turns a chapter UI state into Epoxy list models: one selectable row per part for data, or a
 * single message row for the empty state. Each row gets the selection callback and reports the
 * chosen part back through it.
 */
package com.renbevo.vooop.ui.makeExam.chapter.epoxy.controller

import com.renbevo.vooop.ui.examFiles.epoxy.model.NoDataEpoxyModel
import com.renbevo.vooop.ui.makeExam.chapter.epoxy.MakeExamChapterUiState
import com.renbevo.vooop.ui.makeExam.chapter.epoxy.model.MakeExamChapterEpoxyModel
import com.renbevo.vooop.ui.makeExam.list.model.dto.MakeExamListDto
import com.airbnb.epoxy.TypedEpoxyController

class ExamChapterEpoxyController(
	private val onExamItemSelectClick: (MakeExamListDto.Result.Part) -> Unit
) : TypedEpoxyController<MakeExamChapterUiState>() {


	override fun buildModels(uiState: MakeExamChapterUiState?) {
		// A null state adds no models, so the list stays blank until a state is set.
		if (uiState == null) return
		when (uiState) {
			is MakeExamChapterUiState.Data -> {
				// Only the last index is flagged, so that row hides its divider; with three parts
				// only index 2 gets true.
				uiState.makeExamChapter.parts.forEachIndexed { index, part ->
					MakeExamChapterEpoxyModel(
						part,
						index == uiState.makeExamChapter.parts.size - 1,
						onExamItemSelectClick
					).id("$part$index").addTo(this)
				}
			}

			is MakeExamChapterUiState.Empty -> {
				// trimIndent strips the shared leading whitespace, so only the message text and
				// its line breaks remain; the chapter title appears twice.
				val noDataMsg = """
                    «${uiState.chapter.title}» زیربخشی ندارد
                    برای استفاده از سوالات «${uiState.chapter.title}» در آزمونتان،
                    لطفا کل آن را انتخاب کنید
                """.trimIndent()
				NoDataEpoxyModel(noDataMsg).id("Empty").addTo(this)
			}
		}

	}
}
