/*
 * Response to an event request: success flag, status code and message, with no data.
 */
package com.renbevo.vooop.models

data class AddEventResponse(
  val isSuccess: Boolean,
  val statusCode: Int,
  val message: String
)
