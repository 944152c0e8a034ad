package com.renbevo.vooop.log

/**
 * Data class holding one service name string, compared by value.
 */
data class ServiceClickLogArgs(
    val serviceName: String
)
