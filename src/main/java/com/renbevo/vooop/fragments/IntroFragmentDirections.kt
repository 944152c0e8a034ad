/*
 * Holds the navigation action from the intro screen to the home screen, built without arguments
 * through its companion.
 */
package com.renbevo.vooop.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.renbevo.vooop.R

class IntroFragmentDirections private constructor() {
    companion object {
        fun actionIntroFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_introFragment_to_homeFragment)
    }
}
