/*
 * Holds the footer row shown while more questions load, in either the vertical or the horizontal
 * loading layout.
 */
package com.renbevo.vooop.ui.qa.questionList

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.ItemLoadingBinding
import com.renbevo.vooop.databinding.ItemLoadingHorizontalBinding

class LoadingViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both layouts have a loadingContainer, but each comes from its own binding type, so the
     * binding is checked against both types before the container is tinted; any other binding is
     * left unchanged.
     */
    fun bind(ctx: Context) {
        if (binding is ItemLoadingBinding) {
            binding.loadingContainer.setBackgroundColor(ContextCompat.getColor(ctx, R.color.light_bg))
        } else if (binding is ItemLoadingHorizontalBinding) {
            binding.loadingContainer.setBackgroundColor(ContextCompat.getColor(ctx, R.color.light_bg))
        }
    }
}
