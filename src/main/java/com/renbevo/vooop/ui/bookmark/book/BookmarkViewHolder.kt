/*
 * Holds the views of one book row for either of two list item layouts. The init block takes the
 * three views from whichever binding type it receives, and bind then fills them from a book.
 */
package com.renbevo.vooop.ui.bookmark.book

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.BookmarkedHomeListItemBinding
import com.renbevo.vooop.databinding.BookmarkedListItemBinding
import com.renbevo.vooop.models.BookmarkBooks
import com.renbevo.vooop.utils.loadImage

class BookmarkViewHolder(viewBinding: ViewBinding): RecyclerView.ViewHolder(viewBinding.root){
    private lateinit var thumbnail: ImageView
    private lateinit var bookName: TextView
    private lateinit var gradeMajorName: TextView
    init {
        // A binding of any other type matches no branch, so the lateinit fields stay unset and
        // bind would throw.
        when(viewBinding){
            is BookmarkedHomeListItemBinding -> bindBookmarkedHome(viewBinding)
            is BookmarkedListItemBinding -> bindBookmarked(viewBinding)
        }

    }
    private fun bindBookmarkedHome(binding: BookmarkedHomeListItemBinding){
        thumbnail = binding.ivBookThumbnailBookmark
        bookName = binding.tvBookNameBookmark
        gradeMajorName = binding.tvGradeMajorNameBookmark
    }
    private fun bindBookmarked(binding: BookmarkedListItemBinding){
        thumbnail = binding.ivBookThumbnailBookmark
        bookName = binding.tvBookNameBookmark
        gradeMajorName = binding.tvGradeMajorNameBookmark
    }
    /**
     * Sets the name and grade-major text, then hands the thumbnail value and a placeholder
     * drawable to loadImage.
     */
    fun bind(book: BookmarkBooks.Result.Book){
        bookName.text = book.name
        gradeMajorName.text = book.gradeMajor

        thumbnail.loadImage(book.thumbnail, R.drawable.placeholder2)

    }
}
