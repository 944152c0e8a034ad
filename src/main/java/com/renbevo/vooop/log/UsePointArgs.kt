/*
 * Carries the two string fields serialized as the usePoints event payload.
 */
package com.renbevo.vooop.log

data class UsePointArgs(
    val requiredPoint: String,
    val discountValue: String,
)
