/*
 * Diff rules for the sub-section list: matched by id, and rebound when anything else changes.
 */
package com.renbevo.vooop.ui.uploadContent

import androidx.recyclerview.widget.DiffUtil
import com.renbevo.vooop.models.SubSection

/**
 * Sub-sections are matched by id and compared by value.
 */
class SubSectionsDiffUtil : DiffUtil.ItemCallback<SubSection>() {
    /**
     * Same id means the same sub-section row, even if its other fields changed.
     */
    override fun areItemsTheSame(oldItem: SubSection, newItem: SubSection): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: SubSection, newItem: SubSection): Boolean =
        oldItem == newItem
}
