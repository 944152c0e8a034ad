/*
 * Carries section-major, grade and major ids with a single name string.
 */
package com.renbevo.vooop.models

data class SectionGradeMajorSpinner(
    val sectionMajorId: Int,
    val gradeId: Int,
    val majorId: Int,
    val name: String
)
