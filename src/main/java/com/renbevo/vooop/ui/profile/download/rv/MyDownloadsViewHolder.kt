/*
 * Holds one download row's views, taken once from its binding so the binding object itself is not
 * kept.
 */
package com.renbevo.vooop.ui.profile.download.rv

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.databinding.DownloadPostItemBinding

/**
 * The adapter writes to all five views on every bind.
 */
internal class MyDownloadsViewHolder(
    binding: DownloadPostItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    val publisherThumbnail: ImageView = binding.ivPublisherThumbnail
    val mediaThumbnail: ImageView = binding.ivThumbnail
    val postTitle: TextView = binding.tvPostTitle
    val publisherName: TextView = binding.tvPublisherName
    val ivMoreMenu: ImageView = binding.ivDotsMenuItem
}
