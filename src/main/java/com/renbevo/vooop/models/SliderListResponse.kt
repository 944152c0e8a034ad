/*
 * Wraps a list of SliderListDetail entries; result may be null, message may not.
 */
package com.renbevo.vooop.models

data class SliderListResponse(
    val isError: Boolean,
    val result: ArrayList<SliderListDetail>?,
    val statusCode: Int,
    val message: String
)
