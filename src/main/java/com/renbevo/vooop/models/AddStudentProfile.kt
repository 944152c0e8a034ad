/*
 * Student profile holding a name, a Firebase token and a single GradeSectionMajor.
 */
package com.renbevo.vooop.models

data class AddStudentProfile(
    val Name: String,
    val FirebaseToken: String,
    val SectionGradeMajor: GradeSectionMajor
)
