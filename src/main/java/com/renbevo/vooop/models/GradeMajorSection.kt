/*
 * Groups a section major id and name with a nullable list of GradeAndMajorDetail entries.
 */
package com.renbevo.vooop.models

import java.util.ArrayList

data class GradeMajorSection(
    val sectionMajorId: Int,
    val sectionMajorName: String,
    val gradeMajors: ArrayList<GradeAndMajorDetail>?
)
