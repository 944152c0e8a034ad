package com.renbevo.vooop.models

/**
 * A state or a city of the profile form. Id -1 is the "choose one" placeholder.
 */
data class CityState(
    val id: Int,
    val name: String,
)
