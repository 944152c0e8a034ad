/*
 * Base Epoxy model that turns an inflated view into the ViewBinding named by the subclass's type
 * argument T, then runs the subclass's T.bind() on it. The static bind(View) method is found by
 * reflection once per model class and kept in a shared map. Each view stores its binding in a tag,
 * so reflection runs only once per view.
 */
package com.renbevo.vooop.epxoybinding

import android.view.View

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

import com.airbnb.epoxy.EpoxyModel
import com.renbevo.vooop.R
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

abstract class ViewBindingKotlinModel<T : ViewBinding>(@LayoutRes private val layoutRes: Int) : EpoxyModel<View>() {

    abstract fun T.bind()

    /**
     * Lazy, so the lookup happens on the first bind of this instance and then hits the shared map.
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

private val sBindingMethodByClass = ConcurrentHashMap<Class<*>, Method>()

@Suppress("UNCHECKED_CAST")
@Synchronized
internal fun Class<*>.getBindMethodFrom(): Method =
    sBindingMethodByClass[this] ?: let {
        // For FooModel : ViewBindingKotlinModel<FooBinding>, argument 0 is FooBinding.
        val bindingClass = getSuperclassParameterizedType().actualTypeArguments[0] as Class<ViewBinding>
        val method = bindingClass.getDeclaredMethod("bind", View::class.java)
            ?: throw IllegalStateException("The binder class $canonicalName should have a method bind(View)")
        // putIfAbsent returns an earlier stored method if one exists, otherwise null, so the
        // method just found is returned.
        sBindingMethodByClass.putIfAbsent(this, method) ?: method
    }

// Walks up the class hierarchy until a parameterized superclass is found
private fun Class<*>.getSuperclassParameterizedType(): ParameterizedType =
    genericSuperclass as? ParameterizedType ?: (genericSuperclass as Class<*>).getSuperclassParameterizedType()
