/*
 * Links one section-grade id to a grade id and a major id.
 */
package com.renbevo.vooop.models

data class SectionGradeMajor(
    val SectionGradeId: Int,
    val GradeId: Int,
    val MajorId: Int
)
