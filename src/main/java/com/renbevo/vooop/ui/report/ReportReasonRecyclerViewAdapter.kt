/*
 * Binds report reasons into rows with a checkbox and keeps at most one checked. The checked
 * reason's id goes into the shared companion reportId, which ReportContentDialog reads before
 * sending. A click on a row goes to its checkbox. The checkbox toggles its item, clears all the
 * others, updates reportId and redraws every row.
 */
package com.renbevo.vooop.ui.report

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.databinding.ReportReasonItemBinding
import com.renbevo.vooop.models.ReportPostReason

class ReportReasonRecyclerViewAdapter(private val items: List<ReportPostReason.Result>) :
    RecyclerView.Adapter<ReportReasonViewHolder>() {

    init {
        // Each new reasons list starts with nothing selected.
        reportId = null
    }

    /**
     * Row ids are simply positions.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportReasonViewHolder {
        val binding =
            ReportReasonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReportReasonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReportReasonViewHolder, position: Int) {
        holder.binding.tvReasonTitle.text = items[position].reportReason
        holder.binding.checkBox.isChecked = items[position].isChecked
        // Clicks on the row go through the checkbox, so row clicks and checkbox clicks take the
        // same toggle path.
        holder.itemView.setOnClickListener {
            holder.binding.checkBox.performClick()
        }
        holder.binding.checkBox.setOnClickListener {
            // With A checked and B not, clicking B sets B true and A false, and reportId becomes
            // B's id. Clicking B again sets B false, so reportId becomes null.
            items[position].isChecked = !items[position].isChecked

            // Only one reason can be selected, so uncheck every other item
            items.indices.forEach { index ->
                if (index != position) items[index].isChecked = false
            }
            reportId = if (items[position].isChecked) items[position].id else null
            // All rows are redrawn because the previously checked row could be anywhere in the
            // list.
            notifyItemRangeChanged(0, items.size)
        }
    }

    /**
     * Shared by every adapter instance and read by the dialog, so only one selection exists at a
     * time.
     */
    companion object {
        /**
         * Null means no reason is selected. A new reasons list or a successful report clears it.
         */
        var reportId: Int? = null
    }
}
