/*
 * Renders subsections as checkbox rows and tracks which of them are checked. The checked set
 * starts as a copy of defaultValues and changes as rows are toggled, and bind reads it to restore
 * each row's box. Every toggle updates the set first, then passes the subsection to the click
 * listener, which is not told whether it was checked or unchecked.
 */
package com.renbevo.vooop.ui.uploadContent

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.renbevo.vooop.databinding.ItemSubsectionBinding
import com.renbevo.vooop.models.SubSection

class SubSectionsListAdapter(
    private val defaultValues: List<SubSection>,
    private val subSectionOnClickListener: SubSectionOnClickListener
) : ListAdapter<SubSection, SubSectionsListAdapter.SubSectionViewHolder>(
        SubSectionsDiffUtil()
    ) {
    /**
     * A separate copy, so toggling never writes into the caller's defaultValues; duplicates in
     * defaultValues collapse into one entry.
     */
    private val selectedValues = defaultValues.toMutableSet()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubSectionViewHolder {
        val view = ItemSubsectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubSectionViewHolder(view)
    }

    override fun onBindViewHolder(holder: SubSectionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so RecyclerView's pool never gives a holder built
        // for one row to another row.
        return position
    }

    inner class SubSectionViewHolder(private val binding: ItemSubsectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(subSection: SubSection) {
            binding.tvSubsection.text = subSection.name + " - " + "صفحه " + subSection.fromPage
            // Matches by SubSection equality. The box shows the current selection, which starts
            // from the default values.
            binding.checkBox.isChecked = selectedValues.contains(subSection)

            binding.checkBox.setOnClickListener {
                if (binding.checkBox.isChecked) selectedValues.add(subSection)
                else selectedValues.remove(subSection)
                subSectionOnClickListener.onClick(subSection)
            }
            binding.root.setOnClickListener {
                // A tap anywhere on the row clicks the checkbox, which flips it and then runs the
                // listener above.
                binding.checkBox.performClick()
            }
        }
    }
}
