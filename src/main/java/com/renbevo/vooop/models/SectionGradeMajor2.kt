/*
 * Same shape as SectionGradeMajor, except the first id is named GradeSectionId.
 */
package com.renbevo.vooop.models

data class SectionGradeMajor2(
    val GradeSectionId: Int,
    val GradeId: Int,
    val MajorId: Int
)
