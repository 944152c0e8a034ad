/*
 * Binds a RecyclerView loading row built from either the vertical or the horizontal loading
 * layout.
 */
package com.renbevo.vooop.ui.qa.exclusiveVideo

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.ItemLoadingBinding
import com.renbevo.vooop.databinding.ItemLoadingHorizontalBinding

/**
 * Takes the generic ViewBinding so that one holder class serves both loading layouts; bind checks
 * the concrete binding type at runtime.
 */
class LoadingViewHolder(private val binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(ctx: Context) {
        // Both known binding types get the same light_bg background; any other ViewBinding leaves
        // the row unchanged, since the when has no else branch.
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
