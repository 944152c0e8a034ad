/*
 * Registration check result with user, password and profile flags and a message.
 */
package com.renbevo.vooop.models

data class RegisterDetail(
    val userExists: Boolean,
    val hasPassword: Boolean,
    val hasProfile: Boolean,
    val message: String
)
