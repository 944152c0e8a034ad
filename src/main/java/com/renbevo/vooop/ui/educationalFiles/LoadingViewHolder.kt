/*
 * Binds the loading footer row that EducationalFilesRecyclerViewAdapter creates for LOADING
 * positions. bind checks which binding class was inflated, vertical or horizontal. In either case
 * it paints loadingContainer with the light_bg color, resolved through ContextCompat from the
 * given context. Any other ViewBinding is left unchanged.
 */
package com.renbevo.vooop.ui.educationalFiles

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.ItemLoadingBinding
import com.renbevo.vooop.databinding.ItemLoadingHorizontalBinding

class LoadingViewHolder(
    private val binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(ctx: Context) {
        when (binding) {
            is ItemLoadingBinding -> {
                binding.loadingContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.light_bg
                    )
                )
            }

            is ItemLoadingHorizontalBinding -> {
                binding.loadingContainer.setBackgroundColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.light_bg
                    )
                )
            }
        }
    }
}
