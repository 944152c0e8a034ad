/*
 * Builds argument-free NavDirections for the splash screen's intro and home actions. The private
 * constructor makes the companion factories the only way to reach them.
 */
package com.renbevo.vooop.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renbevo.vooop.R

class SplashFragmentDirections private constructor() {
  companion object {
    fun actionSplashFragmentToIntroFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_introFragment)

    fun actionSplashFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_homeFragment)
  }
}
