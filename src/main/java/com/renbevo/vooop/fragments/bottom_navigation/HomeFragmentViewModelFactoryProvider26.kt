/*
 * Wraps the host activity's default ViewModel factory in a no-argument function that can be passed
 * around.
 */
package com.renbevo.vooop.fragments.bottom_navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class HomeFragmentViewModelFactoryProvider26(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

      /**
       * requireActivity throws IllegalStateException if the fragment is not attached.
       */
      override fun invoke(): ViewModelProvider.Factory {
          return fragment.requireActivity().defaultViewModelProviderFactory
      }

    }
