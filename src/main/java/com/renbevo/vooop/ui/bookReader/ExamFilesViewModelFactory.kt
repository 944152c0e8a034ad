package com.renbevo.vooop.ui.bookReader

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.renbevo.vooop.ui.examFiles.vm.ExamFilesViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ExamFilesViewModelFactory(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val thisViewModel : Fragment
) : () -> ViewModelProvider.Factory{
    /**
     * Calls owner() on every invoke. The Koin scope is taken from the fragment, so the resolved
     * owner does not set the scope.
     */
    override operator fun invoke(): ViewModelProvider.Factory = getViewModelFactory(
        owner(),
        ExamFilesViewModel::class,
        qualifier,
        parameters,
        null,
        thisViewModel.getKoinScope()
    )
}
