/*
 * Returns the fragment's arguments Bundle when invoked, throwing IllegalStateException naming the
 * fragment if no arguments were set.
 */
package com.renbevo.vooop.ui.bookReader

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment): () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
