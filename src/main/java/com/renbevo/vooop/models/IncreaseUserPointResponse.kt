/*
 * Holds a status code, a non-null message and an error flag, with no result payload.
 */
package com.renbevo.vooop.models

data class IncreaseUserPointResponse(val statusCode: Int, val message: String, val isError: Boolean)
