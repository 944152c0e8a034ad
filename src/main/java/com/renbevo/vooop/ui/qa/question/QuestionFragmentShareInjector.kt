/*
 * Resolves a Share from the given component's Koin scope, with the qualifier and optional
 * parameters passed through. The lookup runs again on each invoke, so the scope's definition
 * decides whether instances are shared.
 */
package com.renbevo.vooop.ui.qa.question

import android.content.ComponentCallbacks
import com.renbevo.vooop.ui.share.Share
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@OptIn(KoinInternalApi::class)
class QuestionFragmentShareInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Share> {

    override operator fun invoke(): Share = callbacks.getKoinScope().get(qualifier, parameters)
}
