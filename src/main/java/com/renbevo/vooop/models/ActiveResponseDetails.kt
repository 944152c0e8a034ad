/*
 * Data carried by ActiveResponse: username, token and the isKanoonUser flag.
 */
package com.renbevo.vooop.models

data class ActiveResponseDetails(
  val username: String,
  val token: String,
  val isKanoonUser: Boolean
)
