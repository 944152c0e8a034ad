/*
 * Holds three read-only integer ids whose property names start with capitals, unlike the other
 * models here.
 */
package com.renbevo.vooop.models

data class GradeSectionMajor(
    val GradeSectionId: Int,
    val GradeId: Int,
    val MajorId: Int
)
