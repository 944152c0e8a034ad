/*
 * Carries a device's type, model and id for temporary registration.
 */
package com.renbevo.vooop.models

data class TempRegisterRequest(
    val deviceType :  String,
    val deviceModel :  String,
    val deviceId :  String
)
