/*
 * Looks up the fragment's activity anew at every invoke, throwing through requireActivity if none
 * is attached.
 */
package com.renbevo.vooop.ui.bookReader

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivity2(
    private val fragment : Fragment
) : () -> FragmentActivity {
    override operator fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
