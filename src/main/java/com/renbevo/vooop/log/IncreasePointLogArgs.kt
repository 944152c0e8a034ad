package com.renbevo.vooop.log

/**
 * Data class holding one private action type string for equality and hashing.
 */
data class IncreasePointLogArgs(
    private val actionType: String
)
