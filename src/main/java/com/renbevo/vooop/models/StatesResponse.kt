/*
 * Wraps a list of CityState entries; both result and message are declared nullable.
 */
package com.renbevo.vooop.models

data class StatesResponse(
    val result: ArrayList<CityState>?,
    val message: String?,
    val statusCode: Int,
    val isError: Boolean
)
