package com.renbevo.vooop.ui.report

import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.databinding.ReportReasonItemBinding

/**
 * Row of one report reason with its checkbox.
 */
class ReportReasonViewHolder(val binding: ReportReasonItemBinding) :
    RecyclerView.ViewHolder(binding.root)
