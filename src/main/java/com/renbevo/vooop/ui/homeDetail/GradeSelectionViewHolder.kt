package com.renbevo.vooop.ui.homeDetail

import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.databinding.ItemGradeRvBinding

/**
 * Grade row with a checkbox, used when the grade list lets the user pick.
 */
class GradeSelectionViewHolder(val binding: ItemGradeRvBinding) :
    RecyclerView.ViewHolder(binding.root)
