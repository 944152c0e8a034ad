/*
 * Calls the owner producer at every invoke and hands back that owner's current ViewModelStore,
 * keeping nothing.
 */
package com.renbevo.vooop.ui.bookReader

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOfOwner2(
    private val ownerProducer : () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }

}
