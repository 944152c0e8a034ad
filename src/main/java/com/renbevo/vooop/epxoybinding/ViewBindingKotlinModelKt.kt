@file:JvmName("ViewBindingKotlinModelKt")

package com.renbevo.vooop.epxoybinding

import android.view.View

import androidx.viewbinding.ViewBinding

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

/**
 * Shared by all model classes, keyed by the model class.
 */
private val sBindingMethodByClass = ConcurrentHashMap<Class<*>, Method>()

@Suppress("UNCHECKED_CAST")
@Synchronized
internal fun Class<*>.getBindMethodFrom(): Method =
    sBindingMethodByClass[this] ?: let {
        // Takes the first type argument of the nearest parameterized superclass, such as
        // FooBinding in ViewBindingKotlinModel<FooBinding>.
        val bindingClass = getSuperclassParameterizedType().actualTypeArguments[0] as Class<ViewBinding>
        val method = bindingClass.getDeclaredMethod("bind", View::class.java)
            ?: throw IllegalStateException("The binder class $canonicalName should have a method bind(View)")
        // If another entry was stored first, that Method is returned, so each class keeps a single
        // Method.
        sBindingMethodByClass.putIfAbsent(this, method) ?: method
    }

// Walks up the class hierarchy until a parameterized superclass is found
private fun Class<*>.getSuperclassParameterizedType(): ParameterizedType =
    genericSuperclass as? ParameterizedType ?: (genericSuperclass as Class<*>).getSuperclassParameterizedType()
