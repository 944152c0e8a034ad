/*
 * Returns the host activity's ViewModelStore on each call, so fragments of the same activity share
 * ViewModels. It throws while the fragment is detached.
 */
package com.renbevo.vooop.fragments.bottom_navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore33(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
