package com.renbevo.vooop.ui.qa.question

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class QuestionFragmentQuestionViewModelFactory(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {

    /**
     * owner is invoked only when the factory is built. No saved state is passed, and
     * QuestionViewModel resolves from the fragment's Koin scope.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        getViewModelFactory(
            owner = owner(),
            clazz = QuestionViewModel::class,
            qualifier = qualifier,
            parameters = parameters,
            state = null,
            scope = fragment.getKoinScope()
        )
}
