/*
 * Carries the device model, device id and ad id for a temporary-user registration request.
 */
package com.renbevo.vooop.models

data class RegisterTempUserRequest(
    val deviceModel: String,
    val deviceId:String,
    val adId:String
)
