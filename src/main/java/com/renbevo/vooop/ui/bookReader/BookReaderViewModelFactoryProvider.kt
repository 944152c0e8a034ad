package com.renbevo.vooop.ui.bookReader

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BookReaderViewModelFactoryProvider(
    private val ownerProvider: () -> Any?,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val fragment: Fragment,
)
    : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is fetched on each call; the cast throws ClassCastException if it is no
        // ViewModelStoreOwner.
        val owner = ownerProvider() as ViewModelStoreOwner
        // Dependencies resolve from the fragment's Koin scope, not the owner's.
        val scope = fragment.getKoinScope()
        return getViewModelFactory(
            owner,
            BookReaderViewModel::class,
            qualifier,
            parameters,
            null,
            scope
        )
    }
}
