package com.renbevo.vooop.ui.qa.question

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class QuestionFragmentQuestionViewModelFactory(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {

    /**
     * The factory takes no owner: the store that asks for the view model holds it. No saved
     * state is passed, and QuestionViewModel resolves from the fragment's Koin scope.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        KoinViewModelFactory(
            kClass = QuestionViewModel::class,
            scope = fragment.getKoinScope(),
            qualifier = qualifier,
            params = parameters
        )
}
