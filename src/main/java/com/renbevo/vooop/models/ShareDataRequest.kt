/*
 * Wraps a single string as its data field, the only content this request carries.
 */
package com.renbevo.vooop.models

data class ShareDataRequest(
    val data: String
)
