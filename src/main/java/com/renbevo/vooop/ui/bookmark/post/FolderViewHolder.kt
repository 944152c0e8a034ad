/*
 * Holds the views of one folder post row, taken once from the FolderPostsItemBinding so the
 * adapter can fill the title, publisher, thumbnails and more-menu icon directly.
 */
package com.renbevo.vooop.ui.bookmark.post

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renbevo.vooop.databinding.FolderPostsItemBinding

class FolderViewHolder(binding: FolderPostsItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val postTitle: TextView = binding.tvPostTitle
    val publisherName: TextView = binding.tvPublisherName
    val publisherThumbnail: ImageView = binding.ivPublisherThumbnail
    val mediaThumbnail: ImageView = binding.ivThumbnail
    val ivMoreMenu: ImageView = binding.ivDotsMenuItem
}
