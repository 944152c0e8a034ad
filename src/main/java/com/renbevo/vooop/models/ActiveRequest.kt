/*
 * Request payload with phone number, code, device and OS details, and an optional FCM token.
 */
package com.renbevo.vooop.models

data class ActiveRequest(
  val phoneNumber: String,
  val code: String,
  val deviceId: String,
  val operatingSystem: String,
  val fcmToken: String?
)
