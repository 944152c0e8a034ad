/*
 * Holds a phone number, one-time code and ad id as one value.
 */
package com.renbevo.vooop.models

data class ConfirmOtpRequest (
    val phoneNumber: String,
    val otp: String,
    val adId: String,
)
