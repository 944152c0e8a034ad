package com.renbevo.vooop.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Exposes the fragment's arguments as a function; a fragment without arguments throws
 * IllegalStateException rather than returning null.
 */
class FragmentArgumentsProvider(private val fragment: Fragment) :
    () -> Bundle {
    /**
     * Returns the [Bundle] representing the arguments of the fragment.
     *
     * @return the [Bundle] representing the arguments of the fragment.
     */
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
