/*
 * Short profile summary with id, name, thumbnail and duty, all non-null.
 */
package com.renbevo.vooop.models

data class Profile(
    val profileId: String,
    val name: String,
    val thumbnail: String,
    val duty: String
)
