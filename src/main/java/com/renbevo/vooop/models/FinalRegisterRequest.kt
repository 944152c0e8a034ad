/*
 * Carries phone number, one-time code, password and its confirmation, all as non-null strings.
 */
package com.renbevo.vooop.models

data class FinalRegisterRequest(
    val phoneNumber: String,
    val otp: String,
    val Password: String,
    val ConfirmPassword: String
)
