/*
 * Carries a phoneNumber and otp as two non-null strings.
 */
package com.renbevo.vooop.models

data class LoginUserWithOtpRequest(
    val phoneNumber: String,
    val otp: String,
)
