package com.renbevo.vooop.epxoybinding

import android.view.View

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

import com.airbnb.epoxy.EpoxyModel
import com.renbevo.vooop.R

/**
 * T is found from the subclass's type argument, so subclasses must name a concrete binding class.
 */
abstract class ViewBindingKotlinModel<T : ViewBinding>(@LayoutRes private val layoutRes: Int) : EpoxyModel<View>() {

    abstract fun T.bind()

    /**
     * Lazy so the reflective lookup runs on first bind, not at construction.
     */
    private val bindingMethod by lazy { javaClass.getBindMethodFrom() }

    override fun getDefaultLayout(): Int = layoutRes

    @Suppress("UNCHECKED_CAST")
    override fun bind(view: View) {
        // The binding is cached on the view so the reflective bind() runs only once per view
        val binding = view.getTag(R.id.epoxy_viewbinding) as? T ?: let {
            (bindingMethod.invoke(null, view) as T).also {
                view.setTag(R.id.epoxy_viewbinding, it)
            }
        }
        binding.bind()
    }
}
