package com.renbevo.vooop.ui.comment

import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.databinding.ItemLoadingBinding

/**
 * The loading footer of the comment list; the adapter colours binding.loadingContainer.
 */
class LoadingViewHolder(val binding: ItemLoadingBinding) : RecyclerView.ViewHolder(binding.root)
