/*
 * Epoxy row model that inflates no_data_item and shows the given message; being a data class,
 * equality follows the message.
 */
package com.renbevo.vooop.ui.examFiles.epoxy.model

import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.NoDataItemBinding
import com.renbevo.vooop.epxoybinding.ViewBindingKotlinModel

data class NoDataEpoxyModel(
    val message: String,
) : ViewBindingKotlinModel<NoDataItemBinding>(R.layout.no_data_item) {

    /**
     * Runs with the binding as receiver, copying message into tvNoData.
     */
    override fun NoDataItemBinding.bind() {
        tvNoData.text = message
    }

}
