package com.renbevo.vooop.models

/**
 * One grade section (e.g. a school stage) as listed by the server; name is its tab title.
 */
data class GradeSectionsDetail(
    val id: Int,
    val name: String,
)
