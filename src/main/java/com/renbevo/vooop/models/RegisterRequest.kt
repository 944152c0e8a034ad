/*
 * Registration request that carries only a phone number string.
 */
package com.renbevo.vooop.models

data class RegisterRequest(
    val PhoneNumber: String
)
