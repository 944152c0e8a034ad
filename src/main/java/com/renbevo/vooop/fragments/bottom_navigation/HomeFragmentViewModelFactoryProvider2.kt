/*
 * Gives back the hosting activity's default ViewModel factory each time this function object is
 * invoked.
 */
package com.renbevo.vooop.fragments.bottom_navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class HomeFragmentViewModelFactoryProvider2(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

      /**
       * Must run while the fragment is attached, otherwise requireActivity throws
       * IllegalStateException.
       */
      override fun invoke(): ViewModelProvider.Factory {
          return fragment.requireActivity().defaultViewModelProviderFactory
      }

    }
