/*
 * Exposes, as a no-argument function, the default ViewModel factory of the activity hosting the
 * fragment.
 */
package com.renbevo.vooop.fragments.bottom_navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class HomeFragmentViewModelFactoryProvider22(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

      /**
       * Throws IllegalStateException when invoked before attachment or after detachment.
       */
      override fun invoke(): ViewModelProvider.Factory {
          return fragment.requireActivity().defaultViewModelProviderFactory
      }

    }
