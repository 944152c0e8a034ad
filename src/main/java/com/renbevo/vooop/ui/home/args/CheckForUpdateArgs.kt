/*
 * Bundles a nullable token map, store name and current version string.
 */
package com.renbevo.vooop.ui.home.args

data class CheckForUpdateArgs (
    val userToken: HashMap<String, String>?,
    val store: String,
    val currentVersion: String
)
