/*
 * Holds the views of one bookmark folder row and switches the row between a plain look and a
 * selected look. The adapter fills the public title, count, icon and container views itself and
 * calls defaultBg or selectedBg after binding.
 */
package com.renbevo.vooop.ui.bookmark.post

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.BookmarkFolderListItemBinding

class BookmarkFolderViewHolder(binding: BookmarkFolderListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val bookmarkFolderCL = binding.clBookmarkFolderContainer
    private val frameLayoutItem = binding.flBookmarkListItem
    val bookmarkFolder = binding.ivBookmarkFolder
    val folderTitle = binding.tvFolderTitle
    val folderPostCount = binding.tvPostCount
    private val checkDone = binding.ivCheckIcon

    fun defaultBg(){
        checkDone.visibility = View.INVISIBLE
        // An alpha byte of 00 makes this overlay fully transparent, which clears any selection
        // overlay left on a recycled row.
        frameLayoutItem.foreground = ColorDrawable(Color.parseColor("#004a4a68"))
    }

    fun selectedBg(){
        checkDone.visibility = View.VISIBLE
        frameLayoutItem.foreground = ContextCompat.getDrawable(itemView.context, R.drawable.bg_folder_selected)
    }
}
