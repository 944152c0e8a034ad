/*
 * Fills a bookmarked exam PDF row with the item's title and question count. It hands the item to
 * one callback from the show-PDF button and to another from the dots menu.
 */
package com.renbevo.vooop.ui.bookmark.all.epoxy.model

import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.ExamBookmarkPdfItemBinding
import com.renbevo.vooop.epxoybinding.ViewBindingKotlinModel
import com.renbevo.vooop.models.BookmarkedContentsDto

class BookmarkExamPdfEpoxyModel(
    val item: BookmarkedContentsDto.Result.Item,
    val onItemClick: (BookmarkedContentsDto.Result.Item) -> Unit,
    val onPostMoreMenuClick: (BookmarkedContentsDto.Result.Item) -> Unit
) : ViewBindingKotlinModel<ExamBookmarkPdfItemBinding>(R.layout.exam_bookmark_pdf_item) {

    override fun ExamBookmarkPdfItemBinding.bind() {
        tvQuestionCount.text = item.content.questionCount.toString() + " سوال"
        tvExamTitle.text = item.content.title
        // Each bind replaces the listeners, so taps report the item of the model currently bound.
        btnShowPdf.setOnClickListener {
            onItemClick(item)
        }
        ivDotsMenuItem.setOnClickListener {
            onPostMoreMenuClick(item)
        }
    }

}
