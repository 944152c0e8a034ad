/*
 * Returns the fragment's host activity when invoked; requireActivity throws if the fragment is
 * detached.
 */
package com.renbevo.vooop.ui.bookReader

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentActivityProvider13(private val fragment: Fragment): () -> FragmentActivity {
        override fun invoke() = fragment.requireActivity()
    }
