package com.renbevo.vooop.base.fragment

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigating only when the current destination defines the action makes a repeated call after
 * leaving it do nothing instead of throwing.
 */
fun NavController.safeNavigate(direction: NavDirections) {
    if (currentDestination?.getAction(direction.actionId) != null) navigate(direction)
}
