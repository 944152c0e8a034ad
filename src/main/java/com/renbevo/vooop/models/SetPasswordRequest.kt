/*
 * Carries a password and its confirmation as two separate strings; nothing here checks that they
 * match.
 */
package com.renbevo.vooop.models

data class SetPasswordRequest(
    val password: String,
    val confirmPassword: String
)
