/*
 * Supplies the ViewModelStore of the activity hosting the fragment, not the fragment's own store.
 */
package com.renbevo.vooop.fragments.bottom_navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class HomeFragmentViewModelStoreProvider11(private val fragment: Fragment) : () -> ViewModelStore {

      /**
       * requireActivity fails with IllegalStateException when detached.
       */
      override fun invoke(): ViewModelStore {
          return fragment.requireActivity().viewModelStore
      }

}
