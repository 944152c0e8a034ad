package com.renbevo.vooop.models

/**
 * Bundles a name, a token, nullable CityStateId and CityNameId, a gender and a SectionGradeMajor2.
 */
data class UpdateStudentProfile(
    val Name: String,
    val FireBaseToken: String,
    val CityStateId:Int?,
    val CityNameId: Int?,
    val Gender: Int,
    val SectionGradeMajor: SectionGradeMajor2
)
