/*
 * Returns the fragment's host activity on each call; requireActivity throws while the fragment is
 * detached.
 */
package com.renbevo.vooop.ui.bookReader

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivity1(
    private val fragment : Fragment
) : () -> FragmentActivity {
    override operator fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
