/*
 * Request naming a user, a numeric section id and a type string.
 */
package com.renbevo.vooop.models

data class SectionPostListRequest(
    val username: String,
    val sectionId: Int,
    val type : String
)
