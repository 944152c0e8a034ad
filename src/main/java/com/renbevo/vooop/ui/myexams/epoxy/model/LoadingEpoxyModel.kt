/*
 * Epoxy model that inflates the loading layout, binds no data and stretches across the whole grid
 * row.
 */
package com.renbevo.vooop.ui.myexams.epoxy.model

import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.ModelLoadingBinding
import com.renbevo.vooop.epxoybinding.ViewBindingKotlinModel

class LoadingEpoxyModel : ViewBindingKotlinModel<ModelLoadingBinding>(R.layout.model_loading) {

    override fun ModelLoadingBinding.bind() {}

    /**
     * Returning totalSpanCount makes the row fill every column, e.g. 2 of 2 spans in a two-column
     * grid.
     */
    override fun getSpanSize(
        totalSpanCount: Int,
        position: Int,
        itemCount: Int,
    ) = totalSpanCount
}
