/*
 * Returns the view model store of the owner produced at call time. The owner is not cached, so
 * each invoke asks the producer again.
 */
package com.renbevo.vooop.ui.qa.question

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class QuestionFragmentStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStore> {

    override operator fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
