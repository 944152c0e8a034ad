/*
 * Binds one chapter into a make_exam_general_item row: the title, the easy, medium and hard
 * counts, a select-all checkbox and a selected-parts label. The model keeps no state of its own.
 * Each click hands a chapter back through a callback, which leaves the update to the caller.
 */
package com.renbevo.vooop.ui.makeExam.list.epoxy.model

import android.view.View
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.MakeExamGeneralItemBinding
import com.renbevo.vooop.epxoybinding.ViewBindingKotlinModel
import com.renbevo.vooop.ui.makeExam.list.model.dto.MakeExamListDto

class MakeExamEpoxyModel(
    private val makeExamChapter: MakeExamListDto.Result.Chapter,
    private val onGoToPartsClick: (chapter: MakeExamListDto.Result.Chapter) -> Unit,
    private val onWholeSelectClick: (chapter: MakeExamListDto.Result.Chapter) -> Unit
) : ViewBindingKotlinModel<MakeExamGeneralItemBinding>(R.layout.make_exam_general_item) {
    /**
     * Returns the whole span count, so each row fills a full line of the grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun MakeExamGeneralItemBinding.bind() {
        tvTitle.text = makeExamChapter.title

        tvEasyCount.text = makeExamChapter.easyCount.toString()
        tvMediumCount.text = makeExamChapter.mediumCount.toString()
        tvHardCount.text = makeExamChapter.hardCount.toString()

        checkBoxSelectAll.isChecked = makeExamChapter.isSelected

        // The label shows only when selectedCount is positive. Zero or a negative count sets it to
        // GONE, so it takes no space.
        if (makeExamChapter.selectedCount > 0) {
            tvSelectedPartsCount.text = "${makeExamChapter.selectedCount} مبحث انتخاب شده"
            tvSelectedPartsCount.visibility = View.VISIBLE
        } else {
            tvSelectedPartsCount.visibility = View.GONE
        }

        // Sends a copy with isSelected flipped and leaves the bound chapter untouched. For
        // example, a chapter with false is sent on as a copy with true.
        checkBoxSelectAll.setOnClickListener {
            makeExamChapter.let { chapter ->
                onWholeSelectClick(
                    chapter.copy(isSelected = !chapter.isSelected)
                )
            }
        }

        // Passes the bound chapter on as it is.
        btnGoToParts.setOnClickListener {
            makeExamChapter.let { chapter ->
                onGoToPartsClick(chapter)
            }
        }
    }
}
