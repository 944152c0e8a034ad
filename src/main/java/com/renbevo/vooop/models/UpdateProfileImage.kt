/*
 * Wraps a single ImageAdd string in a value with generated equality.
 */
package com.renbevo.vooop.models

data class UpdateProfileImage(
    val ImageAdd: String
)
