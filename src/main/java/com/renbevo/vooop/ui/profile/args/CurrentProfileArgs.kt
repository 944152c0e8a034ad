/*
 * Holds a string-to-string token map as one argument value.
 */
package com.renbevo.vooop.ui.profile.args

data class CurrentProfileArgs(
    val userToken: HashMap<String, String>
)
