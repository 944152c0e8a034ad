package com.renbevo.vooop.ui.bookReader

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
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
        // The factory takes no owner: the store that asks for the view model holds it.
        // Dependencies resolve from the fragment's Koin scope, not the owner's.
        val scope = fragment.getKoinScope()
        return KoinViewModelFactory(
            BookReaderViewModel::class,
            scope,
            qualifier,
            parameters
        )
    }
}
