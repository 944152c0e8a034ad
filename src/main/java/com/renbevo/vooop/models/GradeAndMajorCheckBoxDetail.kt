/*
 * Holds fixed grade id, major id and name, plus a mutable isChecked flag that is false unless
 * passed in.
 */
package com.renbevo.vooop.models

data class GradeAndMajorCheckBoxDetail(val gradeId: Int, val majorId: Int, val name: String, var isChecked: Boolean = false)
