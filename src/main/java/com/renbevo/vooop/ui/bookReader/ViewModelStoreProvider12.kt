/*
 * Calls the owner producer on each invocation and returns that owner's ViewModelStore; the cast
 * fails if the owner isn't a ViewModelStoreOwner.
 */
package com.renbevo.vooop.ui.bookReader

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider12(private val ownerProducer: () -> Any?)
    : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
