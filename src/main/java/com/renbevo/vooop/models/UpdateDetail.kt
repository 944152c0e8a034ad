/*
 * Immutable record of a version code, a force flag, a url and an optional description.
 */
package com.renbevo.vooop.models

data class UpdateDetail(
    val versionCode: Int,
    val isForce: Boolean,
    val url: String,
    val description: String?
)
