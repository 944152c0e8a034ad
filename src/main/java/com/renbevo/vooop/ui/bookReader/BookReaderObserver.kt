/*
 * Wraps a plain function as a LiveData observer whose equality and hash come from that function,
 * so two wrappers around the same function compare equal.
 */
package com.renbevo.vooop.ui.bookReader

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class BookReaderObserver(private val function: (Any?)-> Unit): Observer<Any?>, FunctionAdapter{
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: Any?) {
        function(value)
    }
    override fun equals(other: Any?): Boolean {
        // Only an object that is both an Observer and a FunctionAdapter can match.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }
    override fun hashCode() = getFunctionDelegate().hashCode()
}
