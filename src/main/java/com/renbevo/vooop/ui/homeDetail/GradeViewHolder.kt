package com.renbevo.vooop.ui.homeDetail

import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.databinding.HomeDetailItemBinding

/**
 * Plain clickable grade row.
 */
class GradeViewHolder(val binding: HomeDetailItemBinding) : RecyclerView.ViewHolder(binding.root)
