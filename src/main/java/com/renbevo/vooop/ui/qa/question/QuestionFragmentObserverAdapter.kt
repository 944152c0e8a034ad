/*
 * Wraps a Kotlin function as a LiveData Observer and hands each value it receives to that
 * function.
 */
package com.renbevo.vooop.ui.qa.question

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class QuestionFragmentObserverAdapter<T>(
    private val function: (T?) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when they wrap the same function object. The hash code follows the
     * same rule, so a new adapter around the same lambda instance matches the one already
     * registered.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }

    override fun hashCode(): Int =
        functionDelegate.hashCode()
}
