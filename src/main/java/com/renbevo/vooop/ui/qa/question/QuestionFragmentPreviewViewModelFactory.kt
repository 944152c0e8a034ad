package com.renbevo.vooop.ui.qa.question

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.renbevo.vooop.ui.qa.questionPreview.QaPreviewViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class QuestionFragmentPreviewViewModelFactory(
    private val owner: () -> ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {

    /**
     * owner is invoked only when the factory is built, so the store owner can be resolved lazily.
     * No saved state is passed, and QaPreviewViewModel resolves from the fragment's Koin scope.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        getViewModelFactory(
            owner = owner(),
            clazz = QaPreviewViewModel::class,
            qualifier = qualifier,
            parameters = parameters,
            state = null,
            scope = fragment.getKoinScope()
        )
}
