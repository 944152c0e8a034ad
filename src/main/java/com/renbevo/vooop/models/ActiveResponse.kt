/*
 * Response wrapper with a success flag, status code, message and nullable details.
 */
package com.renbevo.vooop.models

data class ActiveResponse(
  val data: ActiveResponseDetails?,
  val isSuccess: Boolean,
  val statusCode: Int,
  val message: String
)
