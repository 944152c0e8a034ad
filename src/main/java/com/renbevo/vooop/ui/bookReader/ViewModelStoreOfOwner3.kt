/*
 * Each invoke asks the producer for the owner afresh and returns its ViewModelStore, so nothing is
 * held.
 */
package com.renbevo.vooop.ui.bookReader

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOfOwner3(
    private val ownerProducer : () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }

}
