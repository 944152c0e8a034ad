/*
 * Backs the loading footer row for either the vertical or the horizontal loading layout and gives
 * its container a light background.
 */
package com.renbevo.vooop.ui.qa.question

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.ItemLoadingBinding
import com.renbevo.vooop.databinding.ItemLoadingHorizontalBinding

class LoadingViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both known binding types get the same color, and any other ViewBinding is left unchanged.
     */
    fun bind(ctx: Context) {
        if (binding is ItemLoadingBinding)
            binding.loadingContainer.setBackgroundColor(ContextCompat.getColor(ctx, R.color.light_bg))

        else if (binding is ItemLoadingHorizontalBinding)
            binding.loadingContainer.setBackgroundColor(ContextCompat.getColor(ctx, R.color.light_bg))
    }
}
