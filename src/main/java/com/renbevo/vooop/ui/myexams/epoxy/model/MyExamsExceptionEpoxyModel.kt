/*
 * Epoxy model that inflates the exception layout; its bind() is empty, so the view shows only the
 * layout's static content.
 */
package com.renbevo.vooop.ui.myexams.epoxy.model

import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.ModelExceptionBinding
import com.renbevo.vooop.epxoybinding.ViewBindingKotlinModel

class MyExamsExceptionEpoxyModel : ViewBindingKotlinModel<ModelExceptionBinding>(R.layout.model_exception) {

    override fun ModelExceptionBinding.bind() {}
}
