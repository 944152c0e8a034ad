package com.renbevo.vooop.ui.bookReader

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.renbevo.vooop.ui.examFiles.vm.ExamFilesViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ExamFilesViewModelFactory(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val thisViewModel : Fragment
) : () -> ViewModelProvider.Factory{
    /**
     * The factory takes no owner: the store that asks for the view model holds it. The Koin
     * scope is taken from the fragment.
     */
    override operator fun invoke(): ViewModelProvider.Factory = KoinViewModelFactory(
        ExamFilesViewModel::class,
        thisViewModel.getKoinScope(),
        qualifier,
        parameters
    )
}
