/*
 * Resolves the owner lazily on each call and returns its ViewModelStore, caching neither owner nor
 * store.
 */
package com.renbevo.vooop.ui.bookReader

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOfOwner1(
    private val ownerProducer : () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }

}
