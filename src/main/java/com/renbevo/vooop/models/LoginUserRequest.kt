/*
 * Carries a phone number and password as two non-null strings.
 */
package com.renbevo.vooop.models

data class LoginUserRequest(
    val PhoneNumber: String,
    val Password: String
)
