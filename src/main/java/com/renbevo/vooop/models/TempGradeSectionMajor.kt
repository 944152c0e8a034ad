/*
 * Immutable value pairing a section id and name with an optional MajorGrades list.
 */
package com.renbevo.vooop.models

data class TempGradeSectionMajor(
    val gradeSectionId: Int,
    val gradeSectionName: String,
    val majors: List<MajorGrades>?
)
