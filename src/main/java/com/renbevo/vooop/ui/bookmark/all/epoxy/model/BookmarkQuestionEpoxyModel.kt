/*
 * Shows a bookmarked question's title in a row. It sends the item to one callback when the start
 * button is tapped and to another from the dots menu.
 */
package com.renbevo.vooop.ui.bookmark.all.epoxy.model

import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.BookmarkQuestionItemBinding
import com.renbevo.vooop.epxoybinding.ViewBindingKotlinModel
import com.renbevo.vooop.models.BookmarkedContentsDto

class BookmarkQuestionEpoxyModel(
    val item: BookmarkedContentsDto.Result.Item,
    val onItemClick:(BookmarkedContentsDto.Result.Item) -> Unit,
    val onPostMoreMenuClick:(BookmarkedContentsDto.Result.Item) -> Unit
) : ViewBindingKotlinModel<BookmarkQuestionItemBinding>(R.layout.bookmark_question_item)
{

    override fun BookmarkQuestionItemBinding.bind() {
        tvTitle.text = item.content.title
        // Rebinding replaces both listeners, so a recycled row reports this model's item.
        btnStart.setOnClickListener {
            onItemClick(item)
        }
        ivDotsMenuItem.setOnClickListener {
            onPostMoreMenuClick.invoke(item)
        }
    }

}
