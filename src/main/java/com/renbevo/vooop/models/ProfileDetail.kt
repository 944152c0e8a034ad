/*
 * Full profile details in which thumbnail and both city ids may be null, plus a
 * SectionGradeMajorLecture list.
 */
package com.renbevo.vooop.models

data class ProfileDetail(
    val name: String,
    val duty: String,
    val phoneNumber: String,
    val gender: String,
    val thumbnail: String?,
    val cityStateId: Int?,
    val cityNameId: Int?,
    val sectionGradeMajorLecture: ArrayList<SectionGradeMajorLecture>
)
