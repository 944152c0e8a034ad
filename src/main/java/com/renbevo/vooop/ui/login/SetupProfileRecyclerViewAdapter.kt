/*
 * Shows one grade section's grade and major options as check box rows, with at most one checked at
 * a time. A tap on a row forwards to its check box. The check box toggles its item, unchecks the
 * others and records the choice in a companion field shared by every adapter instance, then
 * redraws the list.
 */
package com.renbevo.vooop.ui.login

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.R
import com.renbevo.vooop.models.GradeAndMajorCheckBoxDetail
import com.renbevo.vooop.models.GradeSectionForAddProfile

class SetupProfileRecyclerViewAdapter(
    private val items: ArrayList<GradeAndMajorCheckBoxDetail>, private val gradeSectionId: Int
) : RecyclerView.Adapter<SetupProfileViewHolder>() {

    /**
     * Shared by every instance, so a click in any adapter replaces the value set by another. The
     * previous adapter's check marks are left unchanged.
     */
    companion object {
        var finalSelection: GradeSectionForAddProfile? = null
    }

    /**
     * Clears the check marks only; finalSelection keeps its value.
     */
    fun resetAdapter() {
        for (i in items.indices) {
            items[i].isChecked = false
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SetupProfileViewHolder {
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.profile_setup_item, parent, false)
        return SetupProfileViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: SetupProfileViewHolder, position: Int) {
        holder.title.text = items[position].name
        holder.checkBox.isChecked = items[position].isChecked

        holder.itemView.setOnClickListener {
            holder.checkBox.performClick()
        }

        // Example: with B checked, tapping C checks C, unchecks A and B, and sets finalSelection
        // to C's grade, major and this adapter's gradeSectionId. Tapping C again sets
        // finalSelection to null.
        holder.checkBox.setOnClickListener {
            items[position].isChecked = !items[position].isChecked
            for (i in items.indices) {
                if (i != position) {
                    items[i].isChecked = false
                }
            }
            finalSelection = if (items[position].isChecked) {
                GradeSectionForAddProfile(
                    items[position].gradeId,
                    items[position].majorId,
                    gradeSectionId,
                    items[position].name
                )
            } else null
            notifyDataSetChanged()
        }
    }

    /**
     * The id equals the row position.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    interface OnRecyclerListener {
        fun onGradeMajorSelect(item: GradeAndMajorCheckBoxDetail)
    }
}
