/*
 * Shows the grades of one major in a RecyclerView, either as plain rows that report a tap to the
 * listener or as checkbox rows for picking grades. The constructor flags pick the mode and the
 * checkbox style. Picks are kept in two places: on each grade's isChecked, and in the companion
 * fields, which every adapter instance shares. When this adapter's major matches
 * prefs.homeDetailMajorId, binding re-checks grades found in those shared fields. In single-select
 * mode a tap first asks the listener to clear other selections, then unchecks the other grades in
 * this list and redraws.
 */
package com.renbevo.vooop.ui.homeDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.HomeDetailItemBinding
import com.renbevo.vooop.databinding.ItemGradeRvBinding
import com.renbevo.vooop.models.GradeSectionForAddProfile
import com.renbevo.vooop.models.MajorGrades
import com.renbevo.vooop.prefs

/**
 * A null grades list is treated as empty by getItemCount and clearSelection, while majorItem and
 * gradeSectionId are copied into every recorded pick.
 */
class GradeRecyclerViewAdapter(
    private val context: Context,
    private val shouldIncludeSelection: Boolean = false,
    private val isMultiSelectionEnabled: Boolean = false,
    private val majorItem: MajorGrades,
    private var grades: MutableList<MajorGrades>?,
    private val gradeSectionId: Int,
    private val listener: IGradeRV
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These are the only two view types, and which one is used depends on shouldIncludeSelection
     * alone.
     */
    private var TYPE_SELECTION = 0
    private val TYPE_NON_SELECTION = 1

    /**
     * onClearOtherSelections has an empty default body and is called before a single-select
     * toggle, so the host can reset selections held elsewhere.
     */
    interface IGradeRV {
        fun onGradeClick(majorItem: MajorGrades, gradeItem: MajorGrades)
        fun onClearOtherSelections() {}
    }

    /**
     * Only the isChecked flags are reset, so finalSelection and finalMultiSelection keep their
     * entries.
     */
    fun clearSelection() {
        if (!grades.isNullOrEmpty()) {
            grades!!.forEach { it.isChecked = false }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return if (!grades.isNullOrEmpty()) {
            grades!!.size
        } else {
            0
        }
    }

    /**
     * Position is ignored, so every row in one adapter has the same type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (shouldIncludeSelection) {
            TYPE_SELECTION
        } else {
            TYPE_NON_SELECTION
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        if (viewType == TYPE_SELECTION) {
            val binding = ItemGradeRvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = GradeSelectionViewHolder(binding)
        } else if (viewType == TYPE_NON_SELECTION) {
            val binding = HomeDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = GradeViewHolder(binding)
        }
        // getItemViewType only returns the two values checked above, so one branch has always set
        // holder.
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_SELECTION) {
            val selectionHolder = holder as GradeSelectionViewHolder
            selectionHolder.binding.tvGradeMajor.text = grades?.get(position)!!.name
            selectionHolder.binding.checkBox.isChecked = grades!![position].isChecked

            // A tap anywhere on the row is forwarded to the checkbox, so the same click listener
            // runs either way.
            selectionHolder.itemView.setOnClickListener {
                selectionHolder.binding.checkBox.performClick()
            }

            if(isMultiSelectionEnabled) {
                selectionHolder.binding.checkBox.setButtonDrawable(R.drawable.selector_checkbox2)
                // The major id is compared as a string, and saved picks are restored only for the
                // major stored in prefs.
                if(majorItem.id.toString() == prefs.homeDetailMajorId) {
                    // A saved entry matches when its gradeId equals this grade's id, and the match
                    // sets both the model flag and the checkbox.
                    finalMultiSelection.forEach {
                        if(grades!![position].id == it.gradeId) {
                            grades!![position].isChecked = true
                            selectionHolder.binding.checkBox.isChecked = true
                        }
                    }
                }
                // Checking adds an entry built from grade id, major id, section id and name, and
                // unchecking removes an entry equal to that same build. For example, grade 5 of
                // major 2 in section 3 adds (5, 2, 3, name), then removes an equal value.
                selectionHolder.binding.checkBox.setOnClickListener {
                    grades!![position].isChecked = !grades!![position].isChecked

                    if (grades!![position].isChecked) {
                        finalMultiSelection.add(
                            GradeSectionForAddProfile(
                                grades!![position].id,
                                majorItem.id,
                                gradeSectionId,
                                grades!![position].name
                            )
                        )
                    } else {
                        finalMultiSelection.remove(
                            GradeSectionForAddProfile(
                                grades!![position].id,
                                majorItem.id,
                                gradeSectionId,
                                grades!![position].name
                            )
                        )
                    }
                }
            } else {
                selectionHolder.binding.checkBox.setButtonDrawable(R.drawable.selector_checkbox)
                // finalSelection holds at most one pick, so at most one grade here is re-checked.
                if(majorItem.id.toString() == prefs.homeDetailMajorId) {
                    finalSelection?.let {
                        if(grades!![position].id == it.gradeId) {
                            grades!![position].isChecked = true
                            selectionHolder.binding.checkBox.isChecked = true
                        }
                    }
                }
                selectionHolder.binding.checkBox.setOnClickListener {
                    listener.onClearOtherSelections()
                    grades!![position].isChecked = !grades!![position].isChecked

                    // Clearing every other index leaves at most one checked grade in this list.
                    for (i in grades!!.indices) {
                        if (i != position) {
                            grades!![i].isChecked = false
                        }
                    }

                    // A tap that unchecks the grade sets finalSelection back to null.
                    finalSelection = if(grades!![position].isChecked) {
                        GradeSectionForAddProfile(
                            grades!![position].id,
                            majorItem.id,
                            gradeSectionId,
                            grades!![position].name
                        )
                    } else {
                        null
                    }
                    // A full refresh is needed because the other rows' checkboxes changed as well.
                    notifyDataSetChanged()
                }
            }

        } else if (getItemViewType(position) == TYPE_NON_SELECTION) {
            val nonSelectionHolder = holder as GradeViewHolder
            nonSelectionHolder.binding.tvGradeMajor.text = grades?.get(position)!!.name
            nonSelectionHolder.itemView.setOnClickListener {
                // The listener gets both the major and the tapped grade.
                listener.onGradeClick(majorItem, grades!![position])
            }
        }
    }

    /**
     * Each item id is just its position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * These fields live on the class, not on an instance, so picks persist across adapters and
     * screens until changed.
     */
    companion object {
        var finalSelection: GradeSectionForAddProfile? = null
        var finalMultiSelection: MutableList<GradeSectionForAddProfile> = mutableListOf()
    }
}
