/*
 * Looks up the fragment's host activity on each call and returns its default ViewModel factory, so
 * ViewModels are built at activity scope. requireActivity throws if the fragment is detached.
 */
package com.renbevo.vooop.fragments.bottom_navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory8(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
