/*
 * Same shape as AddStudentProfile, but takes a list of GradeSectionMajor values instead of one.
 */
package com.renbevo.vooop.models

data class AddTeacherProfile(
    val Name: String,
    val FirebaseToken: String,
    val SectionGradeMajor: List<GradeSectionMajor>
)
