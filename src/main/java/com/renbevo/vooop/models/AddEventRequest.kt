/*
 * Request payload that logs an event string for a device under a Constants.LogType.
 */
package com.renbevo.vooop.models

import com.renbevo.vooop.utils.Constants

data class AddEventRequest(
  val deviceId: String,
  val event: String,
  val logType: Constants.LogType
)
