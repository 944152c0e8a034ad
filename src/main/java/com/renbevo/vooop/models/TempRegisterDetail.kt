/*
 * Holds the token returned in a temporary-registration response's data field.
 */
package com.renbevo.vooop.models

data class TempRegisterDetail(
    val token:String
)
