/*
 * Binds one chapter part to a full-width list row that shows its title, its three difficulty
 * counts and a selection check box.
 */
package com.renbevo.vooop.ui.makeExam.chapter.epoxy.model

import android.view.View
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.MakeExamChapterItemBinding
import com.renbevo.vooop.epxoybinding.ViewBindingKotlinModel
import com.renbevo.vooop.ui.makeExam.list.model.dto.MakeExamListDto

class MakeExamChapterEpoxyModel(
	private val makeExamPart: MakeExamListDto.Result.Part,
	private val isLastItem: Boolean = false,
	private val onExamItemSelectClick: (MakeExamListDto.Result.Part) -> Unit
) : ViewBindingKotlinModel<MakeExamChapterItemBinding>(R.layout.make_exam_chapter_item) {

	/**
	 * Returning the whole span count makes every row fill a full line in a grid layout.
	 */
	override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
		return totalSpanCount
	}

	override fun MakeExamChapterItemBinding.bind() {
		tvTitle.text = makeExamPart.title
		tvEasyCount.text = makeExamPart.easyCount.toString()
		tvMediumCount.text = makeExamPart.mediumCount.toString()
		tvHardCount.text = makeExamPart.hardCount.toString()
		// The divider is set both ways because recycled views keep the visibility from their
		// previous bind.
		if (isLastItem) divider.visibility = View.GONE else divider.visibility = View.VISIBLE
		checkBoxSelect.setChecked(makeExamPart.isSelected)
		checkBoxSelect.setOnClickListener {
			// The model's own part is left unchanged; the callback receives a copy with the flag
			// flipped, so the check box matches the data only after the controller rebuilds with
			// the new state.
			onExamItemSelectClick(makeExamPart.copy(isSelected = !makeExamPart.isSelected))
		}
	}


}
