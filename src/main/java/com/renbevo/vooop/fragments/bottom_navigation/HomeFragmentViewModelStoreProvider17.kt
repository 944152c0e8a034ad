/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there are scoped to the activity.
 */
package com.renbevo.vooop.fragments.bottom_navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class HomeFragmentViewModelStoreProvider17(private val fragment: Fragment) : () -> ViewModelStore {

      /**
       * Throws IllegalStateException if the fragment is detached.
       */
      override fun invoke(): ViewModelStore {
          return fragment.requireActivity().viewModelStore
      }

}
