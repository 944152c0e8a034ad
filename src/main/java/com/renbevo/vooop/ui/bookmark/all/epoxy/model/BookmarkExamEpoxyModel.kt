/*
 * Renders one bookmarked exam as a list row, showing its title, question count and a difficulty
 * label with icon. The start button and the dots menu each pass the item to one of the two
 * callbacks given at construction.
 */
package com.renbevo.vooop.ui.bookmark.all.epoxy.model

import android.widget.ImageView
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.ExamBookmarkGeneralItemBinding
import com.renbevo.vooop.epxoybinding.ViewBindingKotlinModel
import com.renbevo.vooop.models.BookmarkedContentsDto
import com.renbevo.vooop.ui.bookmark.post.ExamBookmarkType
import com.renbevo.vooop.utils.drawableRes
import com.renbevo.vooop.utils.printD

class BookmarkExamEpoxyModel(
    val item: BookmarkedContentsDto.Result.Item,
    val onItemClick: (BookmarkedContentsDto.Result.Item) -> Unit,
    val onPostMoreMenuClick: (BookmarkedContentsDto.Result.Item) -> Unit
) : ViewBindingKotlinModel<ExamBookmarkGeneralItemBinding>(R.layout.exam_bookmark_general_item) {

    override fun ExamBookmarkGeneralItemBinding.bind() {
        tvQuestionTitle.text = item.content.title
        tvQuestionCount.text = item.content.questionCount.toString() + " سوال"
        printD("exam type is jeff: " + item.content.examType)
        // examType is compared with enum ordinals, so the mapping follows the declaration order of
        // EASY, NORMAL and HARD in ExamBookmarkType. There is no else branch, so any other value
        // leaves the level text and icon as they were.
        when (item.content.examType) {
            ExamBookmarkType.EASY.ordinal -> {
                tvQuestionLevel.text = "آسان"
                ivQuestionLevel.drawableRes(R.drawable.ic_exam_easy)
            }
            ExamBookmarkType.NORMAL.ordinal-> {
                tvQuestionLevel.text = "متوسط"
                ivQuestionLevel.drawableRes(R.drawable.ic_exam_normal)
            }
            ExamBookmarkType.HARD.ordinal -> {
                tvQuestionLevel.text = "سخت"
                ivQuestionLevel.drawableRes(R.drawable.ic_exam_hard)
            }
        }
        // Listeners are set again on every bind, replacing earlier ones, so a reused row reports
        // this model's item.
        btnStart.setOnClickListener {
            onItemClick(item)
        }
        ivDotsMenuItem.setOnClickListener {
            onPostMoreMenuClick.invoke(item)
        }
    }
}
