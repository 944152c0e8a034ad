/*
 * Request for an institute's details, keyed by a String InstituteId; only AuthValue is var and can
 * be reassigned.
 */
package com.renbevo.vooop.models

data class GetInstituteDetailsRequest(
    val RequestId: String,
    val Username: String,
    val HashMethod: String,
    var AuthValue: String,
    val InstituteId: String
)
