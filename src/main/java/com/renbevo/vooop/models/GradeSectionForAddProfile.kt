/*
 * Holds grade, major and grade-section integer ids with a name; no field can be reassigned.
 */
package com.renbevo.vooop.models

data class GradeSectionForAddProfile(val gradeId: Int, val majorId: Int, val gradeSectionId: Int, val name: String)
