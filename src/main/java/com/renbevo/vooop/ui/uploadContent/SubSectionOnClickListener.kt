/*
 * Wraps a lambda so the adapter can hand clicked subsections back to its creator.
 */
package com.renbevo.vooop.ui.uploadContent

import com.renbevo.vooop.models.SubSection

class SubSectionOnClickListener(private val clickListener: (subSection: SubSection) -> Unit) {
    fun onClick(subSection: SubSection) = clickListener(subSection)
}
