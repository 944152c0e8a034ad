package com.renbevo.vooop.ui.homeDetail

import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.databinding.ItemMajorRvBinding

/**
 * Row of one major, holding its title and the nested list of its grades.
 */
class MajorViewHolder(val binding: ItemMajorRvBinding) : RecyclerView.ViewHolder(binding.root)
