/*
 * Holds grade id, major id and name, all read-only; data-class equality compares all three.
 */
package com.renbevo.vooop.models

data class GradeAndMajorDetail(val gradeId: Int, val majorId: Int, val name: String)
